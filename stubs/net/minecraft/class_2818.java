// Stand-in for Minecraft's WorldChunk (intermediary class_2818): a 16x16 column of its world; block states live in the world's map.
package net.minecraft;

public class class_2818 {
    public class_638 world;
    public int chunkX;
    public int chunkZ;

    public class_2818(class_638 world, int chunkX, int chunkZ) {
        this.world = world;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    public class_2680 method_8320(class_2338 pos) {
        return world.method_8320(pos);
    }

    // Mixin target (LevelChunkMixin injects at its head): sets the state, returns the previous one.
    public class_2680 method_12010(class_2338 pos, class_2680 state, int flags) {
        // Always returns the old state; Minecraft's WorldChunk returns null when the state is
        // unchanged.
        class_2680 old = world.method_8320(pos);
        world.blockStates.put(pos.method_10062(), state);
        return old;
    }
}
