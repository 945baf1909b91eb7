// Stand-in for the obfuscation runtime's string holder of part 002: returns its argument unchanged and decodes nothing.
package oy9.yg2ea;

public final class u3c3u3c3u3bbu3c3u3c4 {
    public static String ζμφνπμ(String s) {
        return s;
    }
}
