// Stand-in for Minecraft.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.*;
import java.util.Map;

public record Component(String key, Object... args) {
    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    // The text is in assets/NAMESPACE/lang/en_us.json, NAMESPACE being the key's second part.
    public String getString() {
        try (InputStream lang = Component.class.getResourceAsStream("/assets/" + (this.key + "..").split("\\.", 3)[1] + "/lang/en_us.json")) {
            Object text = lang == null ? null : new Gson().fromJson(new InputStreamReader(lang), Map.class).get(this.key);
            return text == null ? this.key : String.format((String) text, this.args);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
