// Stand-in for Fabric Loader's reading of fabric.mod.json: entrypoints and mixin configs.
package net.fabricmc.loader.standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public record ModMetadata(String id, List<String> mainEntrypoints, List<String> clientEntrypoints, List<String> mixins) {
    public static ModMetadata read() throws IOException {
        try (InputStream in = ClassLoader.getSystemResourceAsStream("fabric.mod.json")) {
            if (in == null) {
                throw new IOException("fabric.mod.json is not on the class path");
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject entrypoints = json.has("entrypoints") ? json.getAsJsonObject("entrypoints") : new JsonObject();
            return new ModMetadata(json.get("id").getAsString(), strings(entrypoints.getAsJsonArray("main")),
                    strings(entrypoints.getAsJsonArray("client")), strings(json.getAsJsonArray("mixins")));
        }
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                // Object entries yield their config field; Fabric Loader takes value for
                // entrypoint objects and skips mixin configs whose environment is the other side.
                out.add(element.isJsonObject() ? element.getAsJsonObject().get("config").getAsString() : element.getAsString());
            }
        }
        return out;
    }
}
