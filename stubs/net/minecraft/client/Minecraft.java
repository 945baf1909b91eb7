// Stand-in for Minecraft's Mojang-named client class (net.minecraft.client.Minecraft): only getInstance().levelRenderer, which DevCommand reflects on.
package net.minecraft.client;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    /** The level renderer DevCommand looks into by reflection ("localChunkRenderer", "compileSynchronously"); null unless a host sets one. */
    public Object levelRenderer;

    public static Minecraft getInstance() {
        return instance;
    }
}
