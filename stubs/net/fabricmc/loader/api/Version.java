// Stand-in for the Fabric loader's Version: a mod version as the string it was declared with.
package net.fabricmc.loader.api;

public class Version {
    public String friendlyString;

    public Version(String friendlyString) {
        this.friendlyString = friendlyString;
    }

    public String getFriendlyString() {
        return friendlyString;
    }

    @Override
    public String toString() {
        return friendlyString;
    }
}
