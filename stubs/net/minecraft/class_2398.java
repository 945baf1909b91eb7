// Stand-in for Minecraft's ParticleTypes (intermediary class_2398): the particle constants the mod compares against.
package net.minecraft;

public class class_2398 {
    /** an explosion particle */
    public static final class_2400 field_11236 = new class_2400();
    /** an explosion particle */
    public static final class_2400 field_11221 = new class_2400();
    /** the mage beam particle */
    public static final class_2400 field_11248 = new class_2400();
    /** the dragon-spawn particle */
    public static final class_2400 field_11240 = new class_2400();
}
