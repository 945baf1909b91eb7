// Stand-in for Minecraft's ChatHud (intermediary class_338): records the chat lines shown to the player, from any thread.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_338 {
    public final List<class_2561> shown = new CopyOnWriteArrayList<>();

    public void method_1812(class_2561 message) {
        // Keeps every line here; Minecraft's chat drops the oldest past 100.
        shown.add(message);
    }
}
