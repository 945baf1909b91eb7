// Stand-in for Minecraft's ClientWorld (intermediary class_638): block states by position (unset = air), entities by id, players.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_638 {
    private static final class_2680 AIR = new class_2680(class_2246.field_10124);

    public final Map<class_2338, class_2680> blockStates = new HashMap<>();
    // Entity id -> entity; iteration order is insertion order.
    public final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    public final List<class_742> players = new ArrayList<>();

    public class_2680 method_8320(class_2338 pos) {
        return blockStates.getOrDefault(pos, AIR);
    }

    public class_1297 method_8469(int id) {
        return entities.get(id);
    }

    public Iterable<class_1297> method_18112() {
        return new ArrayList<>(entities.values());
    }

    /** Map states by map id, as the map packets left them. */
    public final Map<class_9209, class_22> mapStates = new HashMap<>();

    /** getMapState(MapIdComponent) */
    public class_22 method_17891(class_9209 id) {
        return mapStates.get(id);
    }

    public List<class_742> method_18456() {
        return players;
    }

    // Entities other than `except` whose bounding box intersects `box` and that pass the predicate.
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<class_1297> predicate) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : entities.values()) {
            if (entity == except) continue;
            class_238 bounds = entity.method_5829();
            boolean intersects = bounds.minX < box.maxX && bounds.maxX > box.minX
                    && bounds.minY < box.maxY && bounds.maxY > box.minY
                    && bounds.minZ < box.maxZ && bounds.maxZ > box.minZ;
            if (intersects && predicate.test(entity)) found.add(entity);
        }
        return found;
    }

    public void method_2945(int id, class_1297.class_5529 reason) {
        // Only drops the entity from the map and ignores reason; Minecraft also marks the entity
        // removed with it.
        entities.remove(id);
    }

    public class_2818 method_8497(int chunkX, int chunkZ) {
        return new class_2818(this, chunkX, chunkZ);
    }
}
