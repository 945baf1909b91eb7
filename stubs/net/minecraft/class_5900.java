// Stand-in for Minecraft's TeamS2CPacket (intermediary class_5900): a scoreboard team update, with the team's prefix and suffix.
package net.minecraft;

import java.util.Optional;

public class class_5900 implements class_2596<Object> {
    /** The team data; null when the packet carries none. */
    public class_5901 team;

    public class_5900(class_5901 team) {
        this.team = team;
    }

    public Optional<class_5901> method_34179() {
        return Optional.ofNullable(team);
    }

    /** TeamS2CPacket.SerializableTeam. */
    public static class class_5901 {
        public class_2561 prefix;
        public class_2561 suffix;

        public class_5901(class_2561 prefix, class_2561 suffix) {
            this.prefix = prefix;
            this.suffix = suffix;
        }

        public class_2561 method_34187() {
            return prefix;
        }

        public class_2561 method_34188() {
            return suffix;
        }
    }
}
