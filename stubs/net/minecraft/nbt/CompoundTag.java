// Stand-in for Minecraft's CompoundTag, kept as JSON: the game cannot be had here.
package net.minecraft.nbt;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class CompoundTag {
    private final JsonObject json;

    public CompoundTag() {
        this(new JsonObject());
    }

    private CompoundTag(JsonObject json) {
        this.json = json;
    }

    public static CompoundTag read(Path file) {
        try {
            return new CompoundTag(JsonParser.parseString(Files.readString(file)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void write(Path file) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, json.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public CompoundTag getCompound(String key) {
        return json.has(key) ? new CompoundTag(json.getAsJsonObject(key)) : new CompoundTag();
    }

    public Set<String> getAllKeys() {
        return json.keySet();
    }

    public int getInt(String key) {
        // A key holding a non-number throws here; Minecraft's getInt gives 0.
        return json.has(key) ? json.get(key).getAsInt() : 0;
    }

    public void putInt(String key, int value) {
        json.addProperty(key, value);
    }

    public void put(String key, CompoundTag tag) {
        json.add(key, tag.json);
    }
}
