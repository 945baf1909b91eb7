// Stand-in for Minecraft's PacketListener (intermediary class_2547): types only, a parameter of the packet mixins.
package net.minecraft;

public interface class_2547 {
}
