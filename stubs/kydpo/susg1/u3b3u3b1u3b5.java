// Stand-in for the obfuscation runtime's call-site bootstrap: it links nothing and throws.
package kydpo.susg1;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class u3b3u3b1u3b5 {
    public static CallSite ηεε(MethodHandles.Lookup lookup, String name, MethodType type, String a, String b, String c, int kind) {
        throw new UnsupportedOperationException("the obfuscation runtime's call sites are not linked here");
    }
}
