// Stand-in for Minecraft's Packet<T> (intermediary class_2596): the common interface of every packet; T is the listener type.
package net.minecraft;

public interface class_2596<T> {
}
