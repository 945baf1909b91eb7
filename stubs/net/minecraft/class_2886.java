// Stand-in for Minecraft's PlayerInteractItemC2SPacket (intermediary class_2886): the client uses the held item; the mod only checks its type.
package net.minecraft;

public class class_2886 implements class_2596<Object> {
}
