// Stand-in for Minecraft's debug sample log (intermediary class_9191), used for ping: a plain list of samples.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_9191 {
    public final List<Long> samples = new ArrayList<>();

    public int method_56663() {
        return samples.size();
    }

    public long method_56659(int index) {
        return samples.get(index);
    }
}
