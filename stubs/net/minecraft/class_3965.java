// Stand-in for Minecraft's BlockHitResult (intermediary class_3965): a hit on the block at blockPos.
package net.minecraft;

public class class_3965 extends class_239 {
    public class_2338 blockPos;

    public class_3965(class_2338 blockPos) {
        this.blockPos = blockPos;
    }

    public class_2338 method_17777() {
        return blockPos;
    }
}
