// Stand-in for Minecraft's GiantEntity (intermediary class_1570): a living entity of giant size.
package net.minecraft;

public class class_1570 extends class_1309 {
    {
        width = 3.6;
        height = 12.0;
    }
}
