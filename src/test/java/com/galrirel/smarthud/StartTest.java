/*
 * Checks how the mod starts. mods.toml must name the @Mod id; the first frame must set up all 41
 * widgets with three of them on at their default places. Frames must draw nothing without a
 * player, while hidden, or for overlays other than the hotbar, and scale must grow a widget around
 * its corner.
 */
package com.galrirel.smarthud;

import com.galrirel.smarthud.widget.Widget;
import com.galrirel.smarthud.widget.WidgetManager;

import host.GameStart;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.fml.common.Mod;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest extends HudTest {

    private static GuiGraphics firstFrame;

    @BeforeAll
    static void drawFirstFrame() {
        GameStart.world();
        firstFrame = frame();
    }

    @Test
    void forgeFindsTheModThroughModsToml() throws IOException {
        // The resource is read from the classpath; the id in it must match the annotation's value.
        String toml = new String(getClass().getResourceAsStream("/META-INF/mods.toml").readAllBytes(), StandardCharsets.UTF_8);
        String modId = SmartHudMod.class.getAnnotation(Mod.class).value();
        assertEquals("smarthud", modId);
        assertTrue(toml.contains("modId=\"" + modId + "\""));
        assertTrue(toml.contains("displayName=\"Smart HUD\""));
    }

    @Test
    void firstFrameSetsUpAndPlacesEveryWidgetForTheScreen() {
        assertEquals(41, WidgetManager.get().getWidgets().size());
        assertEquals(Set.of("coords", "health", "compass"), WidgetManager.get().getWidgets().stream()
                .filter(Widget::isEnabled).map(Widget::getId).collect(Collectors.toSet()));
        // coords at (4, 4); health at (190, 184), centred above the hotbar, clear of coords
        assertEquals(8, text(firstFrame, "X: 100.5").x());
        assertEquals(8, text(firstFrame, "X: 100.5").y());
        assertEquals(194, text(firstFrame, "❤").x());
        assertEquals(188, text(firstFrame, "❤").y());
        assertDrawn(firstFrame, "30°", "★ Smart HUD loaded! Press H to configure.");

        widget("time").setEnabled(true);
        // time's corner is x = 366, plus the 4 px inset.
        assertEquals(370, text(frame(), "☀ 07:00").x()); // time sits in the right column at x = 366
        widget("time").setEnabled(false);
    }

    @Test
    void nothingDrawnWithoutPlayerWithHiddenGuiOrDebugScreenOrForOtherOverlays() {
        // With either f_92062_ or f_92063_ set, or with no player, the frame has no text.
        mc.f_91066_.f_92062_ = true;
        assertTrue(frame().texts.isEmpty());
        mc.f_91066_.f_92062_ = false;
        mc.f_91066_.f_92063_ = true;
        assertTrue(frame().texts.isEmpty());
        mc.f_91066_.f_92063_ = false;
        mc.f_91074_ = null;
        assertTrue(frame().texts.isEmpty());
        mc.f_91074_ = player;

        GuiGraphics g = new GuiGraphics();
        // Only the Post event for HOTBAR draws the HUD; a CROSSHAIR one draws nothing.
        post(new RenderGuiOverlayEvent.Post(g, 1f, VanillaGuiOverlay.CROSSHAIR.type()));
        assertTrue(g.texts.isEmpty() && g.fills.isEmpty());
        assertFalse(frame().texts.isEmpty());
    }

    @Test
    void widgetsAreDrawnAtTheirScale() {
        widget("coords").setScale(2f);
        GuiGraphics g = frame();
        widget("coords").setScale(1f);
        // scaled around the widget's corner (4, 4): its first text, 4 px in, lands 8 px in
        assertEquals(12, text(g, "X: 100.5").x());
        assertEquals(12, text(g, "X: 100.5").y());
        assertEquals(194, text(g, "❤").x());
    }
}
