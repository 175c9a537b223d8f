// Stand-in for Minecraft's MutableComponent: a literal text or a translation key, with its formats.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static Map<String, String> language;
    private final String text;
    private final boolean translatable;
    public final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    public String getKey() { return text; }

    @Override
    public String getString() { return translatable ? language().getOrDefault(text, text) : text; }

    @Override
    public String toString() { return getString(); }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            // Only this mod's English file is read, so vanilla and other mods' keys stay
            // untranslated.
            try (InputStream in = MutableComponent.class.getResourceAsStream("/assets/lostsoul/lang/en_us.json")) {
                if (in != null) {
                    Matcher m = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"")
                            .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    while (m.find()) language.put(m.group(1), m.group(2).replace("\\n", "\n").replace("\\\"", "\""));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return language;
    }
}
