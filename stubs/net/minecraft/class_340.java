// Stand-in for Minecraft's DebugHud (intermediary class_340): holds the ping sample log.
package net.minecraft;

public class class_340 {
    public class_9191 pingLog = new class_9191();

    public class_9191 method_53543() {
        return pingLog;
    }
}
