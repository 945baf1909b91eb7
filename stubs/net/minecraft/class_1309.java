// Stand-in for Minecraft's LivingEntity (intermediary class_1309): health, held and worn stacks, attributes as plain data.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float health = 20.0f;
    public float maxHealth = 20.0f;
    public class_1799 mainHandStack = class_1799.field_8037;
    /** Worn stacks by slot; a slot not in the map holds the empty stack. */
    public Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    /** Attribute instances by attribute; an attribute not in the map has no instance. */
    public Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();

    public class_1799 method_6047() {
        return mainHandStack;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return maxHealth;
    }

    /** Living entities are alive while in the world and above zero health. */
    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0f;
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    /** Base value of the attribute's instance, 0 when the entity has none. */
    public double method_45326(class_6880<class_1320> attribute) {
        // An attribute without an instance gives 0 in this stub; Minecraft throws
        // IllegalArgumentException for it.
        class_1324 instance = attributes.get(attribute);
        return instance == null ? 0.0 : instance.baseValue;
    }
}
