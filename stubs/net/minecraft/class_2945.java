// Stand-in for Minecraft's DataTracker (intermediary class_2945): only its SerializedEntry record, the tracked values an entity update packet carries.
package net.minecraft;

public class class_2945 {
    /** DataTracker.SerializedEntry: comp_1115 = data index, comp_1117 = value. */
    public record class_7834<T>(int comp_1115, T comp_1117) {
    }
}
