// Stand-in for Minecraft's ChatHud (intermediary class_338): records the chat lines shown to the player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    public final List<class_2561> shown = new ArrayList<>();

    public void method_1812(class_2561 message) {
        shown.add(message);
    }
}
