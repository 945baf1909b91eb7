// Stand-in for Minecraft's EntityEquipmentUpdateS2CPacket (intermediary class_2744): an entity's equipment changed; the mod only checks its type.
package net.minecraft;

public class class_2744 implements class_2596<Object> {
}
