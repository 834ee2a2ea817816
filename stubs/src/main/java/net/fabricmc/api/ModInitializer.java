// Stand-in for Fabric Loader's ModInitializer: called members only.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
