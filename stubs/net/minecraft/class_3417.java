// Stand-in for Minecraft's SoundEvents (intermediary class_3417): the sound constants the mod compares against or plays.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_3417 {
    /** note block pling */
    public static final class_6880<class_3414> field_14622 = new class_6880<>(
            new class_3414(new class_2960("minecraft", "block.note_block.pling")), new class_2960("minecraft", "block.note_block.pling"));
    /** likely firework rocket launch */
    public static final class_3414 field_14702 = new class_3414(new class_2960("minecraft", "entity.firework_rocket.launch"));
    /** likely ender dragon hurt (the etherwarp sound) */
    public static final class_3414 field_15086 = new class_3414(new class_2960("minecraft", "entity.ender_dragon.hurt"));
    /** likely bat hurt */
    public static final class_3414 field_14746 = new class_3414(new class_2960("minecraft", "entity.bat.hurt"));
    /** likely bat death */
    public static final class_3414 field_14911 = new class_3414(new class_2960("minecraft", "entity.bat.death"));
    /** Wolf sounds by variant; the code only iterates the values. */
    public static final Map<String, WolfSounds> field_57074 = new LinkedHashMap<>(Map.of("classic",
            new WolfSounds(new class_6880<>(new class_3414(new class_2960("minecraft", "entity.wolf.ambient")), new class_2960("minecraft", "entity.wolf.ambient")))));

    /** The value type of field_57074 (a wolf variant's sound set); the code never names it, so its intermediary name is not known here. */
    public record WolfSounds(class_6880<class_3414> comp_3780) {
    }
}
