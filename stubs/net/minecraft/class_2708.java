// Stand-in for Minecraft's PlayerPositionLookS2CPacket (intermediary class_2708): the server sets the player's position and look; the mod only checks its type.
package net.minecraft;

public class class_2708 implements class_2596<Object> {
}
