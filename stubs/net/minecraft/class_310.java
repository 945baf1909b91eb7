// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the client singleton whose public fields a host or test fills in.
package net.minecraft;

public class class_310 {
    private static final class_310 instance = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public class_327 field_1772 = new class_327();
    public class_315 field_1690 = new class_315();
    public class_312 field_1729 = new class_312();
    public class_239 field_1765;
    public class_757 field_1773 = new class_757();
    public class_309 field_1774 = new class_309();
    /** The world renderer, which the dev command reflects on. */
    public class_761 field_1769 = new class_761();

    public class_329 field_1705 = new class_329();
    public class_1041 window = new class_1041();
    public class_320 session = new class_320("Player");
    public class_9779 renderTickCounter = new class_9779();
    /** The interaction manager, which records the slot clicks. */
    public class_636 field_1761 = new class_636();
    public class_340 debugHud = new class_340();
    public class_4599 bufferBuilders = new class_4599();
    public boolean singlePlayer;
    public boolean shiftDown;
    /** How often the mod asked the client to recompute the resolution (method_15993). */
    public int resolutionChanges;

    public static class_310 method_1551() {
        return instance;
    }

    /** setScreen: the screen opened is initialised at the window's scaled size. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_320 method_1548() {
        return session;
    }

    /** The server the client is connected to, null in single player or the menus; a host or test sets it. */
    public class_642 currentServerEntry;

    public class_642 method_1558() {
        return currentServerEntry;
    }

    public class_9779 method_61966() {
        return renderTickCounter;
    }

    public class_340 method_53526() {
        return debugHud;
    }

    public class_4599 method_22940() {
        return bufferBuilders;
    }

    public boolean method_47392() {
        return singlePlayer;
    }

    public boolean method_74187() {
        return shiftDown;
    }

    public void method_15993() {
        // Only counts here; Minecraft recomputes the scale factor and resizes the open screen.
        resolutionChanges++;
    }

    public void execute(Runnable task) {
        // Runs at once on any thread; Minecraft queues calls from other threads onto the client
        // thread.
        task.run();
    }
}
