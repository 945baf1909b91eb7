// Stand-in for Minecraft's Screen (intermediary class_437): open base of screens, with a title and a text renderer.
package net.minecraft;

public class class_437 {
    public class_2561 title;
    public class_327 textRenderer = new class_327();

    public class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 method_25440() {
        return title;
    }

    public class_327 method_64506() {
        return textRenderer;
    }

    /** Screen.init(client, width, height): called by the client when the screen opens; runs method_25426. */
    public void method_25423(class_310 client, int width, int height) {
        // client, width and height are not stored here; Minecraft's Screen keeps them before
        // calling init.
        method_25426();
    }

    /** Screen.init(): the screen's own set-up when opened. */
    protected void method_25426() {
    }

    /** Screen.removed(): the screen was closed or replaced. */
    public void method_25432() {
    }

    /** Screen.render(DrawContext, mouseX, mouseY, delta). */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    /** Screen.mouseClicked(Click, doubled). */
    public boolean method_25402(class_11909 click, boolean doubled) {
        return false;
    }

    /** Screen.mouseReleased(Click). */
    public boolean method_25406(class_11909 click) {
        return false;
    }

    /** Screen.mouseScrolled(mouseX, mouseY, horizontal, vertical). */
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    /** Screen.keyPressed(KeyInput). */
    public boolean method_25404(class_11908 input) {
        return false;
    }

    /** Screen.charTyped(CharInput). */
    public boolean method_25400(class_11905 input) {
        return false;
    }
}
