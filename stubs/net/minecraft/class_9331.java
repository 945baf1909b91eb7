// Stand-in for Minecraft's ComponentType (intermediary class_9331): a data component kind, compared by identity.
package net.minecraft;

public class class_9331<T> {
}
