// Stand-in for Minecraft's ScoreboardObjectiveUpdateS2CPacket (intermediary class_2751): a scoreboard objective update, by name.
package net.minecraft;

public class class_2751 implements class_2596<Object> {
    public String name;

    public class_2751(String name) {
        this.name = name;
    }

    public String method_11835() {
        return name;
    }
}
