// Stand-in for Minecraft's PlayerMoveC2SPacket (intermediary class_2828): the client's position/look update; class_2830 is the full variant.
package net.minecraft;

public abstract class class_2828 implements class_2596<Object> {
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;
    public boolean onGround;
    public boolean horizontalCollision;

    /** PlayerMoveC2SPacket.Full: position and look. */
    public static class class_2830 extends class_2828 {
        public class_2830(double x, double y, double z, float yaw, float pitch, boolean onGround, boolean horizontalCollision) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.yaw = yaw;
            this.pitch = pitch;
            this.onGround = onGround;
            this.horizontalCollision = horizontalCollision;
        }
    }
}
