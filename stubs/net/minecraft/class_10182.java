// Stand-in for Minecraft's PlayerPosition record (intermediary class_10182): position, movement, yaw and pitch of a teleport.
package net.minecraft;

public record class_10182(class_243 comp_3148, class_243 comp_3149, float comp_3150, float comp_3151) {
}
