// Stand-in for Minecraft's InputUtil (intermediary class_3675) with its Key (class_306) and Type (class_307): keys by code and translation key.
package net.minecraft;

import java.util.Objects;

public final class class_3675 {
    public static final class_306 field_16237 = new class_306(class_307.field_1668, -1);

    private class_3675() {
    }

    public static class_306 method_15985(class_11908 input) {
        return class_307.field_1668.method_1447(input.comp_4795());
    }

    /** Reads back a translation key written by method_1441: "key.keyboard.N" or "key.mouse.N+1"; anything else is the unknown key. */
    public static class_306 method_15981(String translationKey) {
        for (class_307 type : class_307.values()) {
            String prefix = type.prefix + ".";
            if (translationKey.startsWith(prefix)) {
                try {
                    int number = Integer.parseInt(translationKey.substring(prefix.length()));
                    return type.method_1447(type == class_307.field_1672 ? number - 1 : number);
                } catch (NumberFormatException notNumeric) {
                    return field_16237;
                }
            }
        }
        // Minecraft throws IllegalArgumentException for an unknown name instead of giving the
        // unknown key.
        return field_16237;
    }

    public static boolean method_15987(class_1041 window, int keyCode) {
        return window.pressedKeys.contains(keyCode);
    }

    public static final class class_306 {
        public final class_307 type;
        public final int code;

        public class_306(class_307 type, int code) {
            this.type = type;
            this.code = code;
        }

        public int method_1444() {
            return code;
        }

        public String method_1441() {
            if (code == -1) return type.prefix + ".unknown";
            // Keyboard keys are named by number here; Minecraft uses names such as key.keyboard.a.
            return type.prefix + "." + (type == class_307.field_1672 ? code + 1 : code);
        }

        public class_2561 method_27445() {
            return class_2561.method_43470(method_1441());
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof class_306 key && key.type == type && key.code == code;
        }

        @Override
        public int hashCode() {
            return Objects.hash(type, code);
        }

        @Override
        public String toString() {
            return method_1441();
        }
    }

    public enum class_307 {
        field_1668("key.keyboard"),
        field_1672("key.mouse");

        public final String prefix;

        class_307(String prefix) {
            this.prefix = prefix;
        }

        public class_306 method_1447(int code) {
            return new class_306(this, code);
        }
    }
}
