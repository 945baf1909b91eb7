// Stand-in for Minecraft's PlayerInput record (intermediary class_10185): only its sprint flag, the target of LocalPlayerMixin.
package net.minecraft;

public record class_10185(boolean comp_3165) {
}
