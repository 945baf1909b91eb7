// Stand-in for Minecraft's Session (intermediary class_320): the logged-in username.
package net.minecraft;

public class class_320 {
    public String username;

    public class_320(String username) {
        this.username = username;
    }

    public String method_1676() {
        return username;
    }
}
