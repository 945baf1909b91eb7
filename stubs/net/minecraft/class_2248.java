// Stand-in for Minecraft's Block (intermediary class_2248): identity only, compared with the class_2246 constants.
package net.minecraft;

public class class_2248 {
    public String name;

    public class_2248(String name) {
        this.name = name;
    }
}
