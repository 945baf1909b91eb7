// Stand-in for Minecraft's MutableText (intermediary class_5250): the Text that literal text is built as.
package net.minecraft;

public class class_5250 extends class_2561 {
    public class_5250(String content) {
        super(content);
    }

    public class_5250(String content, class_2583 style) {
        super(content, style);
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }
}
