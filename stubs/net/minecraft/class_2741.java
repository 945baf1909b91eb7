// Stand-in for Minecraft's Properties (intermediary class_2741): the block-state properties the mod reads.
package net.minecraft;

public class class_2741 {
    public static final class_2746 field_12484 = new class_2746("powered");
}
