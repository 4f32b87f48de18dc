/*
 * Defines a fixed catalogue of named HUD layouts, each a set of widget ids, and switches widgets
 * on or off to match one of them. The static block fills an insertion-ordered map once, when the
 * class loads, and keys it by a lowercase key that is separate from the preset's display name.
 * applyPreset walks every widget that WidgetManager returns and sets its enabled flag from the
 * preset's membership test, so widgets the preset doesn't list are turned off. An unknown key
 * leaves all widgets as they were.
 */
package com.galrirel.smarthud.data;

import com.galrirel.smarthud.widget.Widget;
import com.galrirel.smarthud.widget.WidgetManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PresetLayouts {

    /**
     * A named set of widget ids, matched as plain strings against Widget.getId. Adding the same id
     * twice has no effect because the ids are kept in a HashSet.
     */
    public static class LayoutPreset {
        public final String displayName;
        public final String description;
        private final Set<String> enabledWidgets = new HashSet<>();

        public LayoutPreset(String displayName, String description) {
            this.displayName = displayName;
            this.description = description;
        }

        public void enable(String widgetId) {
            enabledWidgets.add(widgetId);
        }

        public boolean isEnabled(String widgetId) {
            return enabledWidgets.contains(widgetId);
        }

        /**
         * Returns a read-only view over the live set, so later enable calls show through it, but
         * callers cannot modify it.
         */
        public Set<String> getEnabled() {
            return Collections.unmodifiableSet(enabledWidgets);
        }
    }

    /**
     * LinkedHashMap keeps the insertion order of the static block, so getPresets iterates minimal,
     * pvp, explorer, miner, builder, full, performance, streamer in that order.
     */
    private static final Map<String, LayoutPreset> PRESETS = new LinkedHashMap<>();

    static {
        LayoutPreset minimal = new LayoutPreset("Minimal", "Only essential info - coords, health, food");
        minimal.enable("coords"); minimal.enable("health"); minimal.enable("food"); minimal.enable("compass");
        PRESETS.put("minimal", minimal);

        LayoutPreset pvp = new LayoutPreset("PvP", "Combat-focused: health, armor, effects, target, radar");
        pvp.enable("health"); pvp.enable("armor"); pvp.enable("effects"); pvp.enable("target");
        pvp.enable("radar"); pvp.enable("food"); pvp.enable("duralert"); pvp.enable("compass");
        PRESETS.put("pvp", pvp);

        LayoutPreset explorer = new LayoutPreset("Explorer", "Navigation: coords, compass, biome, weather, time, light");
        explorer.enable("coords"); explorer.enable("compass"); explorer.enable("biome");
        explorer.enable("weather"); explorer.enable("time"); explorer.enable("light");
        explorer.enable("direction"); explorer.enable("speed");
        PRESETS.put("explorer", explorer);

        LayoutPreset miner = new LayoutPreset("Miner", "Mining essentials: coords, light, slime, armor, items, durability");
        miner.enable("coords"); miner.enable("light"); miner.enable("slime");
        miner.enable("armor"); miner.enable("itemcount"); miner.enable("duralert");
        miner.enable("invslots");
        PRESETS.put("miner", miner);

        LayoutPreset builder = new LayoutPreset("Builder", "Building mode: coords, time, weather, inventory, real time");
        builder.enable("coords"); builder.enable("time"); builder.enable("weather");
        builder.enable("invslots"); builder.enable("realtime"); builder.enable("direction");
        PRESETS.put("builder", builder);

        LayoutPreset full = new LayoutPreset("Full HUD", "Everything enabled at once");
        // Membership is by exact string, so this preset enables a widget only if the widget's id
        // appears in this list.
        for (String id : List.of("coords","fps","armor","time","food","effects","compass",
                "health","xp","speed","light","weather","target","biome","playtime",
                "deaths","server","slime","duralert","itemcount","memgraph",
                "direction","invslots","radar","realtime")) {
            full.enable(id);
        }
        PRESETS.put("full", full);

        LayoutPreset performance = new LayoutPreset("Performance", "Debug: FPS, memory graph, server info");
        performance.enable("fps"); performance.enable("memgraph"); performance.enable("server");
        performance.enable("playtime");
        PRESETS.put("performance", performance);

        LayoutPreset streamer = new LayoutPreset("Streamer", "Clean look: health, compass, effects, target");
        streamer.enable("compass"); streamer.enable("health"); streamer.enable("effects"); streamer.enable("target");
        PRESETS.put("streamer", streamer);
    }

    public static Map<String, LayoutPreset> getPresets() { return Collections.unmodifiableMap(PRESETS); }

    /**
     * Takes the lowercase map key such as "pvp", not the display name. An unknown key yields null.
     */
    public static LayoutPreset getPreset(String name) { return PRESETS.get(name); }

    public static void applyPreset(String name) {
        LayoutPreset preset = PRESETS.get(name);
        // An unknown name returns before touching any widget, so the current enabled states stay
        // in place.
        if (preset == null) return;
        for (Widget w : WidgetManager.get().getWidgets()) {
            // Sets every widget, not only the listed ones. For example, applying "minimal" enables
            // coords, health, food and compass and disables all others, including any that were
            // enabled before.
            w.setEnabled(preset.isEnabled(w.getId()));
        }
    }
}
