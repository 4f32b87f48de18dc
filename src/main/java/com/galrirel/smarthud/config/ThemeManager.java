/*
 * Holds an ordered table of named WidgetStyle presets, filled once in the static initializer, plus
 * the name of the active preset. Each preset starts from a new WidgetStyle and overrides only some
 * fields, so any field it leaves unset keeps WidgetStyle's own default. Lookups return copy() of a
 * stored style and fall back to "dark" for unknown names. The active name is only ever set to a
 * key of the table, and nextTheme cycles those keys in insertion order.
 */
package com.galrirel.smarthud.config;

import com.galrirel.smarthud.widget.WidgetStyle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Manages color themes for the HUD. Each theme defines a complete WidgetStyle
 * that changes the look of every widget at once.
 */
public class ThemeManager {

    /**
     * LinkedHashMap keeps insertion order, which is the order nextTheme and getThemeNames expose:
     * "dark" first and "emerald" last, 18 entries in all.
     */
    private static final Map<String, WidgetStyle> THEMES = new LinkedHashMap<>();
    /**
     * The value starts as "dark", a key added below, and changes only through setActiveTheme or
     * nextTheme, which both assign existing keys only.
     */
    private static String activeTheme = "dark";

    static {
        // === Core Themes ===

        // Dark (default)
        WidgetStyle dark = new WidgetStyle();
        // The style is stored with no field changes, so "dark" is exactly a default WidgetStyle;
        // it is also the fallback in getTheme.
        THEMES.put("dark", dark);

        // Light
        WidgetStyle light = new WidgetStyle();
        light.bgColor = 0xC0E8E8F0;
        light.borderColor = 0x60333344;
        light.textColor = 0xFF111122;
        light.textSecondary = 0xFF444466;
        light.textDim = 0xFF888899;
        // No accent colours and no textShadow are set, so light keeps the WidgetStyle defaults for
        // those fields.
        THEMES.put("light", light);

        // Neon
        WidgetStyle neon = new WidgetStyle();
        neon.bgColor = 0xB0000008;
        neon.borderColor = 0xFF00FFAA;
        neon.textColor = 0xFF00FFCC;
        neon.textSecondary = 0xFF00CC99;
        neon.textDim = 0xFF008866;
        neon.accentGood = 0xFF00FF88;
        neon.accentWarn = 0xFFFFFF00;
        neon.accentBad = 0xFFFF0066;
        neon.accentInfo = 0xFF00CCFF;
        // This is one of five presets that switch textShadow on, together with minimal, cyberpunk,
        // matrix and void.
        neon.textShadow = true;
        THEMES.put("neon", neon);

        // Minimal — no borders, just text
        WidgetStyle minimal = new WidgetStyle();
        minimal.bgColor = 0x00000000;
        // Only this preset changes borderEnabled or padding; it also leaves borderColor and every
        // accent colour at their defaults.
        minimal.borderEnabled = false;
        minimal.textColor = 0xDDFFFFFF;
        minimal.textSecondary = 0xAABBBBBB;
        minimal.textDim = 0x88888888;
        minimal.textShadow = true;
        minimal.padding = 2;
        THEMES.put("minimal", minimal);

        // Classic
        WidgetStyle classic = new WidgetStyle();
        classic.bgColor = 0xC0200020;
        classic.borderColor = 0xFF5500AA;
        classic.textColor = 0xFFFFDDFF;
        classic.textSecondary = 0xFFCC99DD;
        classic.textDim = 0xFF886699;
        classic.accentGood = 0xFF88FF88;
        classic.accentWarn = 0xFFFFAA44;
        classic.accentBad = 0xFFFF4488;
        classic.accentInfo = 0xFFAA88FF;
        // Classic sets all four accent colours but not textShadow, so it follows the WidgetStyle
        // default. Ocean, jade, waila, retro, blood, gold, pastel, frost, sunset and emerald do
        // the same.
        THEMES.put("classic", classic);

        // Ocean
        WidgetStyle ocean = new WidgetStyle();
        ocean.bgColor = 0xB0001828;
        ocean.borderColor = 0x600088AA;
        ocean.textColor = 0xFFCCEEFF;
        ocean.textSecondary = 0xFF88BBCC;
        ocean.textDim = 0xFF557788;
        ocean.accentGood = 0xFF44DDAA;
        ocean.accentWarn = 0xFFFFCC44;
        ocean.accentBad = 0xFFFF5566;
        ocean.accentInfo = 0xFF44AAFF;
        THEMES.put("ocean", ocean);

        // Jade
        WidgetStyle jade = new WidgetStyle();
        jade.bgColor = 0xC0102018;
        jade.borderColor = 0xFF2A6630;
        jade.textColor = 0xFFDDFFDD;
        jade.textSecondary = 0xFFAADDAA;
        jade.textDim = 0xFF669966;
        jade.accentGood = 0xFF55FF55;
        jade.accentWarn = 0xFFFFDD44;
        jade.accentBad = 0xFFFF5544;
        jade.accentInfo = 0xFF88FFCC;
        THEMES.put("jade", jade);

        // WAILA
        WidgetStyle waila = new WidgetStyle();
        waila.bgColor = 0xC0100C1C;
        waila.borderColor = 0xFF3344AA;
        waila.textColor = 0xFFDDDDFF;
        waila.textSecondary = 0xFFAAAACC;
        waila.textDim = 0xFF6666AA;
        waila.accentGood = 0xFF66FF66;
        waila.accentWarn = 0xFFFFAA33;
        waila.accentBad = 0xFFFF4444;
        waila.accentInfo = 0xFF6688FF;
        THEMES.put("waila", waila);

        // Cyberpunk — neon pink border
        WidgetStyle cyberpunk = new WidgetStyle();
        cyberpunk.bgColor = 0xB00A0012;
        cyberpunk.borderColor = 0xFFFF0088;
        cyberpunk.textColor = 0xFFFFCC00;
        cyberpunk.textSecondary = 0xFFFF8844;
        cyberpunk.textDim = 0xFF884422;
        cyberpunk.accentGood = 0xFF00FF88;
        cyberpunk.accentWarn = 0xFFFF6600;
        cyberpunk.accentBad = 0xFFFF0044;
        cyberpunk.accentInfo = 0xFF00DDFF;
        cyberpunk.textShadow = true;
        THEMES.put("cyberpunk", cyberpunk);

        // Matrix — green on black
        WidgetStyle matrix = new WidgetStyle();
        matrix.bgColor = 0xC0000800;
        matrix.borderColor = 0xFF005500;
        matrix.textColor = 0xFF00FF00;
        matrix.textSecondary = 0xFF00CC00;
        matrix.textDim = 0xFF006600;
        matrix.accentGood = 0xFF00FF44;
        matrix.accentWarn = 0xFF88FF00;
        matrix.accentBad = 0xFFFF0000;
        matrix.accentInfo = 0xFF44FF88;
        matrix.textShadow = true;
        THEMES.put("matrix", matrix);

        // Retro — warm amber terminal
        WidgetStyle retro = new WidgetStyle();
        retro.bgColor = 0xC0181008;
        retro.borderColor = 0xFFAA8844;
        retro.textColor = 0xFFFFDD88;
        retro.textSecondary = 0xFFCC9944;
        retro.textDim = 0xFF886622;
        retro.accentGood = 0xFF88DD44;
        retro.accentWarn = 0xFFFFAA00;
        retro.accentBad = 0xFFDD2200;
        retro.accentInfo = 0xFF44AADD;
        THEMES.put("retro", retro);

        // Blood — dark red
        WidgetStyle blood = new WidgetStyle();
        blood.bgColor = 0xC0180808;
        blood.borderColor = 0xFF660000;
        blood.textColor = 0xFFFFCCCC;
        blood.textSecondary = 0xFFCC8888;
        blood.textDim = 0xFF884444;
        blood.accentGood = 0xFFFF4444;
        blood.accentWarn = 0xFFFF8800;
        blood.accentBad = 0xFFFF0000;
        blood.accentInfo = 0xFFFF6688;
        THEMES.put("blood", blood);

        // Gold — warm yellow
        WidgetStyle gold = new WidgetStyle();
        gold.bgColor = 0xC0141008;
        gold.borderColor = 0xFFAA8822;
        gold.textColor = 0xFFFFEEAA;
        gold.textSecondary = 0xFFDDCC88;
        gold.textDim = 0xFF886622;
        gold.accentGood = 0xFFFFDD44;
        gold.accentWarn = 0xFFFF8800;
        gold.accentBad = 0xFFDD2200;
        gold.accentInfo = 0xFFFFCC00;
        THEMES.put("gold", gold);

        // Pastel — soft colors
        WidgetStyle pastel = new WidgetStyle();
        pastel.bgColor = 0xB0F0E8F0;
        pastel.borderColor = 0x80CCBBDD;
        pastel.textColor = 0xFF443355;
        pastel.textSecondary = 0xFF776688;
        pastel.textDim = 0xFFAA99BB;
        pastel.accentGood = 0xFF66BB88;
        pastel.accentWarn = 0xFFDDAA55;
        pastel.accentBad = 0xFFCC6666;
        pastel.accentInfo = 0xFF6688BB;
        THEMES.put("pastel", pastel);

        // Frost — icy blue
        WidgetStyle frost = new WidgetStyle();
        frost.bgColor = 0xB0081828;
        frost.borderColor = 0xFF4488CC;
        frost.textColor = 0xFFDDEEFF;
        frost.textSecondary = 0xFF88BBDD;
        frost.textDim = 0xFF446688;
        frost.accentGood = 0xFF44DDFF;
        frost.accentWarn = 0xFFFFCC44;
        frost.accentBad = 0xFFFF5566;
        frost.accentInfo = 0xFF88CCFF;
        THEMES.put("frost", frost);

        // Sunset
        WidgetStyle sunset = new WidgetStyle();
        sunset.bgColor = 0xB01A0808;
        sunset.borderColor = 0xFFCC4400;
        sunset.textColor = 0xFFFFDDCC;
        sunset.textSecondary = 0xFFDDAA88;
        sunset.textDim = 0xFF885533;
        sunset.accentGood = 0xFFFFAA44;
        sunset.accentWarn = 0xFFFF6600;
        sunset.accentBad = 0xFFDD0000;
        sunset.accentInfo = 0xFFFF8844;
        THEMES.put("sunset", sunset);

        // Void — deep purple
        WidgetStyle voidTheme = new WidgetStyle();
        // The variable is named voidTheme because void is a Java keyword; the map key is still
        // "void".
        voidTheme.bgColor = 0xC0080010;
        voidTheme.borderColor = 0xFF440088;
        voidTheme.textColor = 0xFFDDBBFF;
        voidTheme.textSecondary = 0xFFAA88CC;
        voidTheme.textDim = 0xFF664488;
        voidTheme.accentGood = 0xFFAA66FF;
        voidTheme.accentWarn = 0xFFFF88CC;
        voidTheme.accentBad = 0xFFFF4488;
        voidTheme.accentInfo = 0xFF8844FF;
        voidTheme.textShadow = true;
        THEMES.put("void", voidTheme);

        // Emerald — green elegant
        WidgetStyle emerald = new WidgetStyle();
        emerald.bgColor = 0xB0041808;
        emerald.borderColor = 0xFF22AA44;
        emerald.textColor = 0xFFCCFFCC;
        emerald.textSecondary = 0xFF88CC88;
        emerald.textDim = 0xFF446644;
        emerald.accentGood = 0xFF44FF88;
        emerald.accentWarn = 0xFFFFCC44;
        emerald.accentBad = 0xFFFF4444;
        emerald.accentInfo = 0xFF44FFAA;
        THEMES.put("emerald", emerald);
    }

    /**
     * Returns copy() of the stored style, not the map entry itself. A null or unknown name finds
     * no entry, so a copy of "dark" comes back instead.
     */
    public static WidgetStyle getTheme(String name) {
        WidgetStyle s = THEMES.get(name);
        return s != null ? s.copy() : THEMES.get("dark").copy();
    }

    /** Get the currently active theme style */
    public static WidgetStyle getActive() {
        // This goes through getTheme, so the result reflects the active name at call time.
        return getTheme(activeTheme);
    }

    public static String getActiveThemeName() {
        return activeTheme;
    }

    public static void setActiveTheme(String name) {
        // Unknown names, such as a stale name read from settings.json, are ignored and the
        // previous theme stays active.
        if (THEMES.containsKey(name)) {
            activeTheme = name;
        }
    }

    /** Switch to next theme in order */
    public static String nextTheme() {
        // The keys are taken in insertion order. With 18 themes, "emerald" at index 17 wraps to
        // (17 + 1) % 18 = 0, which is "dark".
        String[] names = THEMES.keySet().toArray(new String[0]);
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(activeTheme)) {
                activeTheme = names[(i + 1) % names.length];
                // The new name is not written to disk here; HudConfig.save stores it through
                // getActiveThemeName.
                return activeTheme;
            }
        }
        // If activeTheme matches no key, it resets to the first entry, "dark".
        activeTheme = names[0];
        return activeTheme;
    }

    public static Set<String> getThemeNames() {
        // This returns the map's live key view in insertion order, not a copy, so removing through
        // it would drop themes from THEMES.
        return THEMES.keySet();
    }
}
