// Stand-in for Minecraft's MapIdComponent record (intermediary class_9209): the id of a map, equal by id.
package net.minecraft;

public record class_9209(int comp_2315) {
}
