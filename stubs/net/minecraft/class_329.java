// Stand-in for Minecraft's InGameHud (intermediary class_329): holds the chat HUD and records the titles shown.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_329 {
    public final class_338 chatHud = new class_338();
    public final List<class_2561> titles = new ArrayList<>();

    public class_338 method_1743() {
        return chatHud;
    }

    public void method_34004(class_2561 title) {
        titles.add(title);
    }
}
