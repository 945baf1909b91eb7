// Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634): records the packets, chat messages and commands the mod sends to the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
    public final List<class_2596<?>> sentPackets = new ArrayList<>();
    public final List<String> sentChat = new ArrayList<>();
    public final List<String> sentCommands = new ArrayList<>();

    /**
     * Records only; Minecraft sends it.
     */
    public void method_45729(String message) {
        sentChat.add(message);
    }

    public void method_45730(String command) {
        sentCommands.add(command);
    }

    public void method_52787(class_2596<?> packet) {
        sentPackets.add(packet);
    }
}
