// Stand-in for Fabric API's WorldRenderContext (client rendering v1): the matrix stack and vertex consumers of a world render; a host or test implements it.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4587;
import net.minecraft.class_4597;

public interface WorldRenderContext {
    class_4587 matrices();

    class_4597 consumers();
}
