// Stand-in for Minecraft's EntitiesDestroyS2CPacket (intermediary class_2716): ids of entities the server removes.
package net.minecraft;

import java.util.List;

public class class_2716 implements class_2596<Object> {
    public List<Integer> entityIds;

    public class_2716(List<Integer> entityIds) {
        this.entityIds = entityIds;
    }

    public List<Integer> method_36548() {
        return entityIds;
    }
}
