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
}
