// Stand-in for Fabric's ClientModInitializer: the client entrypoint a host calls once, as Fabric would.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
