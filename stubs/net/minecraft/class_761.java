// Stand-in for Minecraft's WorldRenderer (intermediary class_761): types only, the target of the world render mixin.
package net.minecraft;

public class class_761 {
}
