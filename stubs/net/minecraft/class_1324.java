// Stand-in for Minecraft's EntityAttributeInstance (intermediary class_1324): an entity's base and current value of one attribute.
package net.minecraft;

public class class_1324 {
    public double baseValue;
    /** The value with modifiers applied. */
    public double value;

    public class_1324(double baseValue, double value) {
        this.baseValue = baseValue;
        this.value = value;
    }

    public double method_6201() {
        // Returns the stored value; Minecraft recomputes it from the base value and modifiers.
        return value;
    }
}
