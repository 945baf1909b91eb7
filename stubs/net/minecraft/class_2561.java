// Stand-in for Minecraft's Text (intermediary class_2561): literal content, a style and siblings; getString() concatenates them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    public String content;
    public class_2583 style;
    public final List<class_2561> siblings = new ArrayList<>();

    public class_2561(String content) {
        this(content, class_2583.field_24360);
    }

    public class_2561(String content, class_2583 style) {
        this.content = content;
        this.style = style;
    }

    public static class_5250 method_43470(String content) {
        return new class_5250(content);
    }

    public String getString() {
        StringBuilder text = new StringBuilder(content == null ? "" : content);
        for (class_2561 sibling : siblings) {
            text.append(sibling.getString());
        }
        return text.toString();
    }
}
