// Stand-in for Minecraft's NbtCompound (intermediary class_2487): named values (String, numbers, nested compounds) as plain data.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    public Map<String, Object> entries = new LinkedHashMap<>();

    /** The string under the key; empty when absent or not a string. */
    public Optional<String> method_10558(String key) {
        Object value = entries.get(key);
        return value instanceof String text ? Optional.of(text) : Optional.empty();
    }

    /** SNBT-like text, e.g. {id:"ASPECT_OF_THE_END",count:1}. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : entries.entrySet()) {
            if (text.length() > 1) text.append(',');
            text.append(entry.getKey()).append(':');
            Object value = entry.getValue();
            if (value instanceof String string) {
                text.append('"').append(string.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            } else {
                // Numbers lack SNBT type suffixes here; Minecraft writes a byte 1 as 1b.
                text.append(value);
            }
        }
        return text.append('}').toString();
    }
}
