// Stand-in for Minecraft's ServerInfo (intermediary class_642): a server entry and its address.
package net.minecraft;

public class class_642 {
    public String field_3761;
}
