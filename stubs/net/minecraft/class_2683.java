// Stand-in for Minecraft's MapUpdateS2CPacket (intermediary class_2683): a map item's contents changed; the mod only checks its type.
package net.minecraft;

public class class_2683 implements class_2596<Object> {
    /** mapId: the map whose state the packet updates (the game applies it to the world's map state). */
    public class_9209 mapId;

    public class_2683(class_9209 mapId) {
        this.mapId = mapId;
    }

    public class_9209 comp_2270() {
        return mapId;
    }
}
