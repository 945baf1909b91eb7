// Stand-in for Minecraft's EntityTrackerUpdateS2CPacket (intermediary class_2739): changed tracked values of one entity.
package net.minecraft;

import java.util.List;

/** comp_1127 = entity id, comp_1128 = tracked values. */
public record class_2739(int comp_1127, List<class_2945.class_7834<?>> comp_1128) implements class_2596<Object> {
}
