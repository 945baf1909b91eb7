// Stand-in for Minecraft's PlaySoundS2CPacket (intermediary class_2767): a sound the server tells the client to play.
package net.minecraft;

public class class_2767 implements class_2596<Object> {
    public class_6880<class_3414> sound;
    public float volume;
    public float pitch;

    public class_2767(class_6880<class_3414> sound, float volume, float pitch) {
        this.sound = sound;
        this.volume = volume;
        this.pitch = pitch;
    }

    public class_6880<class_3414> method_11894() {
        return sound;
    }

    public float method_11891() {
        return volume;
    }

    public float method_11892() {
        return pitch;
    }
}
