// Stand-in for Minecraft's Keyboard (intermediary class_309): the clipboard text as plain data.
package net.minecraft;

public class class_309 {
    /**
     * Plain field here; Minecraft's Keyboard reads and writes the system clipboard.
     */
    public String clipboard = "";

    public void method_1455(String text) {
        clipboard = text;
    }

    public String method_1460() {
        return clipboard;
    }
}
