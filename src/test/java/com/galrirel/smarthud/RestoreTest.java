/*
 * A layout and the matrix theme are saved before the first frame, and that frame must use them
 * instead of the defaults. Entries may give every field or only "enabled", and each widget takes
 * whatever its entry gives. The health entry's pulse flag is then checked by changing health.
 */
package com.galrirel.smarthud;

import com.galrirel.smarthud.config.ThemeManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** A start with a layout and theme saved by an earlier one. */
class RestoreTest extends HudTest {

    @BeforeAll
    static void saveEarlierLayout() throws IOException {
        Path dir = Files.createDirectories(FMLPaths.CONFIGDIR.get().resolve("smarthud"));
        Files.writeString(dir.resolve("layout.json"), """
                {"coords": {"x": 50, "y": 60, "enabled": true, "scale": 1.0, "opacity": 0.5, "pulse": false},
                 "health": {"x": 10, "y": 100, "enabled": true, "scale": 1.0, "opacity": 0.85, "pulse": true},
                 "compass": {"enabled": false},
                 "xp": {"enabled": true}}""");
        Files.writeString(dir.resolve("settings.json"), "{\"theme\": \"matrix\"}");
    }

    @Test
    void savedLayoutAndThemeWinOverTheDefaults() {
        GuiGraphics g = frame();
        // Saved corner (50, 60) plus the 4 px text inset.
        assertEquals(54, text(g, "X: 100.5").x());
        assertEquals(64, text(g, "X: 100.5").y());
        assertEquals(0x00FF00, rgb(text(g, "X: 100.5").color())); // matrix text colour
        assertEquals(0.5f, widget("coords").getOpacity());
        assertEquals(14, text(g, "❤").x());
        assertDrawn(g, "Lv. 5");
        // compass is saved as off, so its bearing text is gone.
        assertFalse(texts(g).contains("30°"));
        assertEquals("matrix", ThemeManager.getActiveThemeName());
    }

    @Test
    void pulseFlashesHealthWhenItChanges() {
        // Eighty frames with health unchanged show no pulse colour.
        assertFalse(frames(80).fills.stream().anyMatch(f -> rgb(f.color()) == 0x44AAFF));
        player.health = 12;
        GuiGraphics g = frames(2);
        // Two frames after health changes, the pulse fill shows at health's saved corner (10,
        // 100).
        assertTrue(g.fills.stream().anyMatch(f -> rgb(f.color()) == 0x44AAFF && f.x1() == 10 && f.y1() == 100));
    }
}
