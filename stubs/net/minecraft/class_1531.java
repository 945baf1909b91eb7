// Stand-in for Minecraft's ArmorStandEntity (intermediary class_1531): a living entity of armor-stand size.
package net.minecraft;

public class class_1531 extends class_1309 {
    {
        width = 0.5;
        height = 1.975;
    }
}
