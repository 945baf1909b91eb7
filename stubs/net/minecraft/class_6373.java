// Stand-in for Minecraft's CommonPingS2CPacket (intermediary class_6373): the server's ping packet; only the apply hook (Packet.apply) that the server tick mixin targets.
package net.minecraft;

public class class_6373 implements class_2596<Object> {
    public void method_11054(class_2547 listener) {
    }
}
