/*
 * Loads the mod's JSON settings from the loader's config folder, first copying the bundled default
 * there if the file is absent, and keeps the parsed object in config. load also derives
 * displayHighest and preferred from that object. Config.set changes only the in-memory object and
 * save writes it back to disk. The derived fields change only on the next load or by direct
 * assignment.
 */
package net.renralor.pvphqtiertagger.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.api.FabricLoader;
import net.renralor.pvphqtiertagger.data.Ladder;

public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static Config config;
    public static boolean displayHighest;
    public static Ladder preferred;

    public static void load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("pvphqtiertagger.json");
        try {
            if (Files.notExists(path)) {
                Files.createDirectories(path.getParent());
                Files.copy(ConfigManager.class.getResourceAsStream("/pvphqtiertagger.json"), path);
            }
            config = new Config(path, JsonParser.parseString(Files.readString(path)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        displayHighest = Boolean.parseBoolean(config.getString("display-highest"));
        // Matching is exact and case-sensitive, so a missing key or a value such as HIGHEST leaves
        // preferred null.
        preferred = Arrays.stream(Ladder.values()).filter(ladder -> ladder.name().equals(config.getString("preferred"))).findFirst().orElse(null);
    }

    public record Config(Path path, JsonObject values) {
        public void set(String key, Object value) {
            values.add(key, GSON.toJsonTree(value));
        }

        public String getString(String key) {
            // A stored boolean comes back as its text, e.g. true as "true", which load then
            // parses.
            return values.has(key) ? values.get(key).getAsString() : null;
        }

        public void save() {
            try {
                Files.writeString(path, GSON.toJson(values));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
