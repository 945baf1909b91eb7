// Stand-in for Minecraft's PlayerInteractBlockC2SPacket (intermediary class_2885): the client uses a hand on a block.
package net.minecraft;

public class class_2885 implements class_2596<Object> {
    public class_1268 hand;
    public class_3965 hitResult;

    public class_2885(class_1268 hand, class_3965 hitResult) {
        this.hand = hand;
        this.hitResult = hitResult;
    }

    public class_1268 method_12546() {
        return hand;
    }

    public class_3965 method_12543() {
        return hitResult;
    }
}
