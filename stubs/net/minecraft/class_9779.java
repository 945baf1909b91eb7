// Stand-in for Minecraft's RenderTickCounter (intermediary class_9779): the partial tick as plain data.
package net.minecraft;

public class class_9779 {
    public float partialTick;

    public float method_60637(boolean ignoreFreeze) {
        return partialTick;
    }
}
