// Stand-in for Fabric Loader's ClientModInitializer: called members only.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
