// Stand-in for Minecraft's OpenScreenS2CPacket (intermediary class_3944): the server opens a container screen with a title.
package net.minecraft;

public class class_3944 implements class_2596<Object> {
    public class_2561 title;

    public class_3944(class_2561 title) {
        this.title = title;
    }

    public class_3944(int syncId, class_3917<?> type, class_2561 title) {
        // syncId and type are dropped here; Minecraft's packet keeps both.
        this.title = title;
    }

    public class_2561 method_17594() {
        return title;
    }
}
