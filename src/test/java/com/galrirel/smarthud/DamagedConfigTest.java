/*
 * Damaged saved files must not stop the HUD from starting on its defaults. A layout.json cut off
 * mid-object and a settings.json naming a theme that does not exist are written before the first
 * frame. The first frame must then show the default coords position, the three default widgets and
 * the "dark" theme. The inherited startGame runs first, so the files go into this class's own
 * config folder.
 */
package com.galrirel.smarthud;

import com.galrirel.smarthud.config.ThemeManager;
import com.galrirel.smarthud.widget.Widget;
import com.galrirel.smarthud.widget.WidgetManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** A start whose saved files are damaged or name an unknown theme. */
class DamagedConfigTest extends HudTest {

    @BeforeAll
    static void damageSavedFiles() throws IOException {
        Path dir = Files.createDirectories(FMLPaths.CONFIGDIR.get().resolve("smarthud"));
        // The text ends inside the "coords" object, so it cannot be parsed as JSON at all.
        Files.writeString(dir.resolve("layout.json"), "{\"coords\": {\"x\": 50, \"y\":");
        // Valid JSON, but the theme name matches no theme, so the name alone is the bad part.
        Files.writeString(dir.resolve("settings.json"), "{\"theme\": \"no-such-theme\"}");
    }

    @Test
    void damagedLayoutAndUnknownThemeKeepTheDefaults() {
        // The mod is built in startGame before these files exist, so this frame is the first point
        // where they can take effect.
        GuiGraphics g = frame();
        // The default corner (4, 4) plus the 4 px text inset gives 8; the file's x of 50 would
        // have given 54, as in RestoreTest.
        assertEquals(8, text(g, "X: 100.5").x());
        assertEquals(Set.of("coords", "health", "compass"), WidgetManager.get().getWidgets().stream()
                .filter(Widget::isEnabled).map(Widget::getId).collect(Collectors.toSet()));
        assertEquals("dark", ThemeManager.getActiveThemeName());
    }
}
