// Stand-in for Minecraft's HitResult (intermediary class_239): what the crosshair points at; class_3965 is the block case.
package net.minecraft;

public class class_239 {
}
