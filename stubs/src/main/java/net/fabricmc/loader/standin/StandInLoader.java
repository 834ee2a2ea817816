// Stand-in for Fabric Loader's start of a mod: runs the main, then the client entrypoints of fabric.mod.json.
package net.fabricmc.loader.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class StandInLoader {
    private static boolean started;

    private StandInLoader() {
    }

    public static void main(String[] args) throws Exception {
        start();
    }

    /** Starts the mod once: the game's own blocks and items first, then the entrypoints; prints what it registered. */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        started = true;
        ModMetadata mod = ModMetadata.read();
        Class.forName("net.minecraft.class_2246");
        Class.forName("net.minecraft.class_1802");
        // Each name is taken as a class built by its no-argument constructor; Fabric Loader's
        // default adapter also accepts Class::field and Class::method references, which fail here.
        for (String name : mod.mainEntrypoints()) {
            ((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (String name : mod.clientEntrypoints()) {
            ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        // Fabric Loader prints no such registry summary.
        System.out.println(mod.id() + " registered: items " + ids(class_7923.field_41178, mod.id())
                + "; blocks " + ids(class_7923.field_41175, mod.id())
                + "; block entity types " + ids(class_7923.field_41181, mod.id())
                + "; screen handlers " + ids(class_7923.field_41187, mod.id())
                + "; sound events " + ids(class_7923.field_41172, mod.id())
                + "; game rules " + ids(class_7923.field_64251, mod.id()));
    }

    private static String ids(class_2378<?> registry, String namespace) {
        List<String> paths = new ArrayList<>();
        for (class_2960 id : registry.method_10235()) {
            if (id.method_12836().equals(namespace)) {
                paths.add(id.method_12832());
            }
        }
        return paths.size() + " " + paths.stream().collect(Collectors.joining(", ", "[", "]"));
    }
}
