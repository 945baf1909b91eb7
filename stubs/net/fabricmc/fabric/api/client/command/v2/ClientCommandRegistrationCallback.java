// Stand-in for Fabric API's ClientCommandRegistrationCallback, simplified to the dispatcher alone: the mod registers its commands on EVENT, a host invokes them with its dispatcher.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;

@FunctionalInterface
public interface ClientCommandRegistrationCallback {
    /** A host calls EVENT.invoker().register(dispatcher) once to have every registered callback add its commands. */
    Event<ClientCommandRegistrationCallback> EVENT = new Event<>(callbacks -> dispatcher -> {
        for (ClientCommandRegistrationCallback callback : callbacks) {
            callback.register(dispatcher);
        }
    });

    /**
     * Takes only the dispatcher, of Object sources; Fabric API's also passes a
     * CommandRegistryAccess.
     */
    void register(CommandDispatcher<Object> dispatcher);
}
