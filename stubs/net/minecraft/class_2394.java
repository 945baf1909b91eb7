// Stand-in for Minecraft's ParticleEffect (intermediary class_2394): a particle as sent, which knows its particle type.
package net.minecraft;

public interface class_2394 {
    class_2396<?> method_10295();
}
