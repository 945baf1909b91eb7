// Stand-in for Minecraft's PlayerPositionLookS2CPacket (intermediary class_2708): the server sets the player's position and look (comp_3229, a PlayerPosition).
package net.minecraft;

public class class_2708 implements class_2596<Object> {
    public class_10182 change;

    public class_2708(class_10182 change) {
        this.change = change;
    }

    public class_10182 comp_3229() {
        return change;
    }
}
