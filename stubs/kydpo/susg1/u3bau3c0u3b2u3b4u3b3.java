// Stand-in for the obfuscation runtime's string holder: returns its argument unchanged and decodes nothing.
package kydpo.susg1;

public final class u3bau3c0u3b2u3b4u3b3 {
    public static String ξτ(String s) {
        return s;
    }
}
