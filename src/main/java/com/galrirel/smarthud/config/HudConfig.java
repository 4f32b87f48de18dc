/*
 * Persists the HUD to two JSON files in the smarthud folder of the Forge config directory.
 * layout.json holds per-widget position, scale, opacity and the enabled and pulse flags, keyed by
 * widget id; settings.json holds the active theme name. load applies saved values onto widgets
 * already registered in WidgetManager, so it must run after registration. Every read or write
 * failure is logged and swallowed, never thrown.
 */
package com.galrirel.smarthud.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;
import com.galrirel.smarthud.widget.Widget;
import com.galrirel.smarthud.widget.WidgetManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

/**
 * JSON save/load for all widget layouts and settings.
 * Config is stored in the Minecraft config directory under smarthud/.
 */
public class HudConfig {

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static Path getConfigDir() {
        Path dir = FMLPaths.CONFIGDIR.get().resolve("smarthud");
        // This runs on every path lookup. A failed create is ignored here and surfaces later as a
        // logged read or write failure.
        try { Files.createDirectories(dir); } catch (IOException ignored) {}
        return dir;
    }

    private static Path getLayoutFile() {
        return getConfigDir().resolve("layout.json");
    }

    private static Path getSettingsFile() {
        return getConfigDir().resolve("settings.json");
    }

    /**
     * Save all widget positions, scales, enabled/opacity states and theme.
     */
    public static void save() {
        // Layout and settings use separate try blocks, so a failed layout write still lets the
        // theme be saved.
        saveLayout();
        saveSettings();
    }

    /**
     * Load all widget positions and settings.
     */
    public static void load() {
        loadLayout();
        loadSettings();
    }

    // ── Layout ───────────────────────────────────────────────────

    private static void saveLayout() {
        try {
            JsonObject root = new JsonObject();
            for (Widget w : WidgetManager.get().getWidgets()) {
                JsonObject obj = new JsonObject();
                obj.addProperty("x", w.getX());
                obj.addProperty("y", w.getY());
                obj.addProperty("enabled", w.isEnabled());
                obj.addProperty("scale", w.getScale());
                obj.addProperty("opacity", w.getOpacity());
                obj.addProperty("pulse", w.isPulseOnChange());
                // Entries are keyed by getId, giving {"coords": {"x": 4, "y": 4, "enabled": true,
                // ...}}; a second widget with the same id replaces the first entry.
                root.add(w.getId(), obj);
            }
            // writeString with no options creates or truncates the file, so the whole layout is
            // rewritten on each save.
            Files.writeString(getLayoutFile(), GSON.toJson(root), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LOGGER.error("SmartHUD: Failed to save layout", e);
        }
    }

    private static void loadLayout() {
        Path file = getLayoutFile();
        if (!Files.exists(file)) return;
        try {
            String json = Files.readString(file, StandardCharsets.UTF_8);
            JsonObject root = GSON.fromJson(json, JsonObject.class);
            // Gson returns null for empty input, so an empty file is treated like a missing one.
            if (root == null) return;

            // The loop walks the registered widgets rather than the file entries. Ids in the file
            // with no matching widget are ignored, and widgets with no entry keep their current
            // values.
            for (Widget w : WidgetManager.get().getWidgets()) {
                JsonObject obj = root.getAsJsonObject(w.getId());
                if (obj == null) continue;
                // A value of the wrong JSON type throws here. The catch logs it, but widgets
                // already visited keep their loaded values and the rest are skipped.
                if (obj.has("x")) w.setX(obj.get("x").getAsInt());
                if (obj.has("y")) w.setY(obj.get("y").getAsInt());
                if (obj.has("enabled")) w.setEnabled(obj.get("enabled").getAsBoolean());
                if (obj.has("scale")) w.setScale(obj.get("scale").getAsFloat());
                if (obj.has("opacity")) w.setOpacity(obj.get("opacity").getAsFloat());
                if (obj.has("pulse")) w.setPulseOnChange(obj.get("pulse").getAsBoolean());
            }
            LOGGER.info("SmartHUD: Layout loaded ({} widgets)", WidgetManager.get().getWidgets().size());
        } catch (Exception e) {
            LOGGER.error("SmartHUD: Failed to load layout", e);
        }
    }

    // ── Settings (theme, global config) ──────────────────────────

    private static void saveSettings() {
        try {
            JsonObject root = new JsonObject();
            root.addProperty("theme", ThemeManager.getActiveThemeName());
            Files.writeString(getSettingsFile(), GSON.toJson(root), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LOGGER.error("SmartHUD: Failed to save settings", e);
        }
    }

    private static void loadSettings() {
        Path file = getSettingsFile();
        if (!Files.exists(file)) return;
        try {
            String json = Files.readString(file, StandardCharsets.UTF_8);
            JsonObject root = GSON.fromJson(json, JsonObject.class);
            if (root == null) return;
            if (root.has("theme")) {
                // setActiveTheme ignores an unknown name, so the current theme stays and the log
                // below reports it.
                ThemeManager.setActiveTheme(root.get("theme").getAsString());
            }
            LOGGER.info("SmartHUD: Settings loaded (theme={})", ThemeManager.getActiveThemeName());
        } catch (Exception e) {
            LOGGER.error("SmartHUD: Failed to load settings", e);
        }
    }
}
