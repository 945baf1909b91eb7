// Stand-in for Minecraft's ParticleType (intermediary class_2396): a particle kind, compared by identity.
package net.minecraft;

public class class_2396<T extends class_2394> {
}
