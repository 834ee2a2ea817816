// Stand-in for the game's ServerRecipeManager (class_1863): called members only.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Optional;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class class_1863 {
    // The game's smelting recipes this stand-in knows (the game loads them from its data pack).
    private final List<class_8786<class_3861>> smelting = List.of(
        new class_8786<>(new class_3861(class_2246.field_10212.method_8389(), new class_1799(class_1802.field_8620))));
    private List<class_8786<class_3861>> dataSmelting;

    @SuppressWarnings("unchecked")
    public <I, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        // Only smelting is looked up here; any other recipe type gives empty, while the game
        // searches every recipe type it has loaded.
        if (type != class_3956.field_17546) {
            return Optional.empty();
        }
        if (this.dataSmelting == null) {
            // Read once, from classpath resources, where the game loads recipes from data packs on
            // each reload.
            this.dataSmelting = loadSmelting("data/evlanex/recipe");
        }
        return Stream.concat(this.smelting.stream(), this.dataSmelting.stream()).filter(e -> e.comp_1933().method_8115((class_9696) input, world)).map(e -> (class_8786<T>) (Object) e).findFirst();
    }

    private static List<class_8786<class_3861>> loadSmelting(String dir) {
        List<class_8786<class_3861>> recipes = new ArrayList<>();
        ClassLoader loader = class_1863.class.getClassLoader();
        try {
            TreeSet<String> names = new TreeSet<>();
            Enumeration<URL> dirs = loader.getResources(dir);
            while (dirs.hasMoreElements()) {
                URL url = dirs.nextElement();
                if (url.openConnection() instanceof JarURLConnection connection) {
                    connection.setUseCaches(false);
                    try (JarFile jar = connection.getJarFile()) {
                        jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(dir + "/") && n.endsWith(".json")).forEach(names::add);
                    }
                } else {
                    try (Stream<Path> files = Files.list(Path.of(url.toURI()))) {
                        files.map(p -> dir + "/" + p.getFileName()).filter(n -> n.endsWith(".json")).forEach(names::add);
                    }
                }
            }
            for (String name : names) {
                try (InputStreamReader in = new InputStreamReader(loader.getResourceAsStream(name), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
                    JsonObject result = json.getAsJsonObject("result");
                    // Only a single item id is read as the ingredient, while the game's ingredient
                    // format also accepts tags and lists.
                    class_1792 ingredient = class_7923.field_41178.method_63535(class_2960.method_60654(json.get("ingredient").getAsString()));
                    class_1792 output = class_7923.field_41178.method_63535(class_2960.method_60654(result.get("id").getAsString()));
                    if (json.get("type").getAsString().equals("minecraft:smelting") && ingredient != null && output != null) {
                        recipes.add(new class_8786<>(new class_3861(ingredient, new class_1799(output, result.has("count") ? result.get("count").getAsInt() : 1))));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load " + dir, e);
        }
        return recipes;
    }
}
