// Stand-in for Minecraft's SoundEvent record (intermediary class_3414): a sound, identified by its id.
package net.minecraft;

public record class_3414(class_2960 comp_3319) {
}
