// Stand-in for Minecraft's ActionResult (intermediary class_1269): the outcome of using an item or a block.
package net.minecraft;

public interface class_1269 {
    /** FAIL */
    class_1269 field_5814 = new class_1269() {
    };
}
