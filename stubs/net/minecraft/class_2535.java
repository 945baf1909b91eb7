// Stand-in for Minecraft's ClientConnection (intermediary class_2535): types only, the target of the packet mixin.
package net.minecraft;

public class class_2535 {
}
