/*
 * Opens the editor with key H, drives it through presses, drags and scrolls at fixed points of the
 * 480x270 screen, and checks the widget state and what both the editor and the HUD draw.
 * WidgetManager and ThemeManager keep their state for the whole class, so defaultHud resets the
 * enabled set, opacity, scale, positions and theme before each test. The coordinates used rest on
 * that reset: rows start at y = 72 with coords as row 0, coords sits at (4, 4) and is 130x58, and
 * sliders run from x = 206 in the layout popup.
 */
package com.galrirel.smarthud;

import com.galrirel.smarthud.client.ConfigScreen;
import com.galrirel.smarthud.config.ThemeManager;
import com.galrirel.smarthud.data.PresetLayouts;
import com.galrirel.smarthud.widget.Widget;
import com.galrirel.smarthud.widget.WidgetManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The editor on a 480x270 screen: widget rows 24 px apart from y = 72, the layout popup at (150, 194). */
class EditorTest extends HudTest {

    @BeforeEach
    void defaultHud() {
        // Drawn first so the widgets exist before they are reset; the first frame is what sets
        // them up.
        frame();
        for (Widget w : WidgetManager.get().getWidgets()) {
            w.setEnabled(Set.of("coords", "health", "compass").contains(w.getId()));
            // 0.85 is the opacity the saved "fps" entry is expected to carry in
            // closingTheEditorSavesLayoutAndTheme.
            w.setOpacity(0.85f);
            w.setScale(1f);
        }
        // Puts coords back at (4, 4) and health at (190, 184), which the click points below
        // assume.
        WidgetManager.get().resetAllPositions(480, 270);
        ThemeManager.setActiveTheme("dark");
    }

    private static void press(int key, int action) { post(new InputEvent.Key(key, 0, action, 0)); }

    private static ConfigScreen open() {
        press(GLFW.GLFW_KEY_H, GLFW.GLFW_PRESS);
        // Throws ClassCastException if the key press opened anything other than a ConfigScreen.
        return (ConfigScreen) mc.f_91080_;
    }

    private static GuiGraphics draw(Screen s) {
        GuiGraphics g = new GuiGraphics();
        s.m_88315_(g, 0, 0, 1f);
        return g;
    }

    private static Set<String> enabledIds() {
        return WidgetManager.get().getWidgets().stream().filter(Widget::isEnabled).map(Widget::getId).collect(Collectors.toSet());
    }

    @Test
    void keyHOpensTheEditor() {
        press(GLFW.GLFW_KEY_H, GLFW.GLFW_PRESS);
        assertInstanceOf(ConfigScreen.class, mc.f_91080_);
        assertEquals("Smart HUD Editor", mc.f_91080_.m_96636_().getString());
        // Three default widgets out of all 41 are on.
        assertDrawn(draw(mc.f_91080_), "SETTINGS", "LAYOUT", "3/41 active", "Coordinates");
    }

    @Test
    void keyHOpensNothingOnReleaseForOtherKeysOrOverAnotherScreen() {
        // A release of H and a press of J must both leave no screen open.
        press(GLFW.GLFW_KEY_H, GLFW.GLFW_RELEASE);
        press(GLFW.GLFW_KEY_J, GLFW.GLFW_PRESS);
        assertNull(mc.f_91080_);
        Screen chat = new Screen(Component.m_237113_("Chat")) {};
        mc.m_91152_(chat);
        // With another screen showing, H must leave that screen in place rather than replace it.
        press(GLFW.GLFW_KEY_H, GLFW.GLFW_PRESS);
        assertSame(chat, mc.f_91080_);
    }

    @Test
    void widgetListTogglesSelectsSetsOpacityAndScrolls() {
        ConfigScreen s = open();
        // Row 1 spans y 96..120 (72 + 24), so y = 100 hits Performance while y = 76 hits row 0.
        s.m_6375_(20, 100, 0); // switch of row 1, Performance
        assertTrue(widget("fps").isEnabled());
        assertDrawn(draw(s), "4/41 active");
        // The press at (360, 58) turns all 41 widgets on and the one at (420, 58) turns them all
        // off.
        s.m_6375_(360, 58, 0);
        assertDrawn(draw(s), "41/41 active");
        s.m_6375_(420, 58, 0);
        assertDrawn(draw(s), "0/41 active");

        s.m_6375_(20, 76, 0);  // Coordinates back on
        s.m_6375_(100, 76, 0); // select its row: its opacity bar shows, 85% of 414 px
        // The bar starts at x = 50; 0.85 × 414 = 351.9, truncated to 351, so it ends at 401.
        assertTrue(draw(s).fills.contains(new GuiGraphics.Fill(50, 86, 401, 90, 0xFF2266AA)));
        // (257 - 50) / 414 = 0.5, so dragging to x = 257 sets opacity to half.
        s.m_7979_(257, 88, 0, 0, 0);
        assertEquals(0.5f, widget("coords").getOpacity(), 0.01f);
        assertDrawn(draw(s), "50%");

        s.m_6050_(100, 100, -1); // one notch down scrolls one row
        // Unscrolled, the Coordinates text is at y = 75; one row of 24 px up gives 51.
        assertEquals(51, text(draw(s), "Coordinates").y());
        // Five notches back up stop at the top, leaving Coordinates at 75 rather than 195.
        s.m_6050_(100, 100, 5);
        assertEquals(75, text(draw(s), "Coordinates").y());
    }

    @Test
    void themeTileAndTopBarButtonRecolourEveryWidget() {
        ConfigScreen s = open();
        s.m_6375_(100, 38, 0); // Themes
        s.m_6375_(320, 60, 0); // third tile: Neon
        assertEquals("neon", ThemeManager.getActiveThemeName());
        GuiGraphics hud = frame();
        // The theme's text colour reaches the HUD's coords text, not only the editor.
        assertEquals(0x00FFCC, rgb(text(hud, "X: 100.5").color()));
        assertDrawn(hud, "Theme: Neon");

        // Stepping from neon lands on minimal.
        s.m_6375_(400, 10, 0); // "Theme:" button steps to the next one
        assertEquals("minimal", ThemeManager.getActiveThemeName());
        assertDrawn(frame(), "Theme: Minimal");
        // The editor's own top bar shows the new theme name too.
        assertDrawn(draw(s), "▼ Theme: Minimal");
    }

    @Test
    void themeButtonStepsFromTheLastThemeToTheFirst() {
        // emerald is the last theme, so the step wraps around to dark.
        ThemeManager.setActiveTheme("emerald");
        open().m_6375_(400, 10, 0);
        assertEquals("dark", ThemeManager.getActiveThemeName());
    }

    @Test
    void presetTurnsOnExactlyItsWidgetsAndAnUnknownOneNothing() {
        ConfigScreen s = open();
        s.m_6375_(170, 38, 0); // Presets
        s.m_6375_(100, 100, 0); // second row: PvP
        Set<String> pvp = Set.of("health", "armor", "effects", "target", "radar", "food", "duralert", "compass");
        // Set equality also proves every widget outside the preset was turned off, including the
        // three defaults not in PvP.
        assertEquals(pvp, enabledIds());
        assertDrawn(frame(), "Preset: PvP");
        // An unknown preset name leaves the enabled set exactly as it was.
        PresetLayouts.applyPreset("no-such-preset");
        assertEquals(pvp, enabledIds());
    }

    @Test
    void layoutViewMovesHidesAndEditsWidgets() {
        ConfigScreen s = open();
        s.m_6375_(80, 10, 0); // LAYOUT
        // 41 - 3 = 38 hidden.
        assertDrawn(draw(s), "Coordinates", "Health", "Compass", "3 shown • 38 hidden");

        s.m_6375_(60, 40, 0); // grab Coordinates at (4, 4)
        // The pointer moved 200 right and 100 down from the grab at (60, 40), so the corner goes
        // from (4, 4) to (204, 104).
        s.m_7979_(260, 140, 0, 200, 100);
        s.m_6348_(260, 140, 0);
        assertEquals(204, widget("coords").getX());
        assertEquals(104, widget("coords").getY());
        assertDrawn(draw(s), "▶ Coordinates", "✔", "Opacity", "85%", "Scale", "1.0x", "Pos: 204, 104");

        // With coords selected, its popup sits at (150, 194); this press must not start a drag or
        // clear the selection.
        s.m_6375_(240, 220, 0); // a press on the popup stays there
        // x = 264 is 58 px past the slider's left end at 206, about half the track.
        s.m_7979_(264, 220, 0, 0, 0); // opacity slider at its middle
        assertEquals(0.5f, widget("coords").getOpacity(), 0.01f);
        s.m_7979_(264, 236, 0, 0, 0); // scale slider at its middle
        // Scale runs from 0.5 to 2, so halfway is about 1.25.
        assertEquals(1.25f, widget("coords").getScale(), 0.02f);

        s.m_6375_(316, 200, 0); // the popup's ✔ hides it
        assertFalse(widget("coords").isEnabled());
        // Health sits at (190, 184), so (200, 190) is inside it; button 1 hides it directly.
        s.m_6375_(200, 190, 1); // right-click hides Health
        assertFalse(widget("health").isEnabled());
        assertDrawn(draw(s), "1 shown • 40 hidden");
    }

    @Test
    void draggedWidgetStaysOnScreenAndSnapsToEdges() {
        ConfigScreen s = open();
        s.m_6375_(80, 10, 0);
        s.m_6375_(60, 40, 0); // grab Coordinates (130x58) 56, 36 from its corner
        s.m_7979_(58, 39, 0, 0, 0);
        // Pointer (58, 39) less the grab offset (56, 36) puts the corner at (2, 3), within 4 px of
        // (0, 0), so both snap to 0.
        assertEquals(0, widget("coords").getX() + widget("coords").getY()); // within 4 px of the corner: snapped
        // (156 - 56, 136 - 36) = (100, 100), far from any edge, so no snap.
        s.m_7979_(156, 136, 0, 0, 0);
        assertEquals(100, widget("coords").getX());
        // Clamped to 480 - 130 = 350 and 270 - 58 = 212, so the whole box stays on screen.
        s.m_7979_(1000, 1000, 0, 0, 0);
        assertEquals(350, widget("coords").getX());
        assertEquals(212, widget("coords").getY());
        // 403 - 56 = 347 leaves 480 - 130 - 347 = 3 px to the right edge, under the snap distance,
        // so x goes to 350.
        s.m_7979_(56 + 347, 36 + 100, 0, 0, 0); // 3 px from the right edge: snapped
        assertEquals(350, widget("coords").getX());
        s.m_6348_(0, 0, 0);
    }

    @Test
    void slidersStayWithinTheirLimits() {
        ConfigScreen s = open();
        s.m_6375_(100, 76, 0); // settings list: select Coordinates
        // Far past either end of the list's opacity bar, the value stops at 0.1 and 1.
        s.m_7979_(0, 88, 0, 0, 0);
        assertEquals(0.1f, widget("coords").getOpacity());
        s.m_7979_(900, 88, 0, 0, 0);
        assertEquals(1f, widget("coords").getOpacity());

        s.m_6375_(80, 10, 0);
        // A press and release with no drag selects coords without moving it, so its popup and
        // sliders appear.
        s.m_6375_(60, 40, 0);
        s.m_6348_(60, 40, 0);
        // y = 220 is the opacity slider and y = 236 the scale slider, both at their left end x =
        // 206.
        s.m_7979_(206, 220, 0, 0, 0); // left ends
        s.m_7979_(206, 236, 0, 0, 0);
        assertEquals(0.1f, widget("coords").getOpacity());
        assertEquals(0.5f, widget("coords").getScale());
        s.m_7979_(321, 236, 0, 0, 0); // right end
        // At the right end, scale reads just under 2 but never above it.
        assertTrue(widget("coords").getScale() > 1.98f && widget("coords").getScale() <= 2f);
    }

    @Test
    void closingTheEditorSavesLayoutAndTheme() throws IOException {
        ConfigScreen s = open();
        s.m_6375_(20, 100, 0); // Performance on
        // Set straight on ThemeManager, not through the editor, yet closing still saves it.
        ThemeManager.setActiveTheme("ocean");
        s.m_7379_();
        assertNull(mc.f_91080_);
        // Closing leaves no screen and shows a confirmation on the HUD.
        assertDrawn(frame(), "Layout saved!");

        Path dir = FMLPaths.CONFIGDIR.get().resolve("smarthud");
        JsonObject layout = JsonParser.parseString(Files.readString(dir.resolve("layout.json"))).getAsJsonObject();
        // One entry per widget, disabled ones included.
        assertEquals(41, layout.size());
        // The fps entry holds the position set by resetAllPositions, the switch turned on above,
        // and the opacity and scale set in defaultHud.
        assertEquals(JsonParser.parseString("{\"x\":4,\"y\":66,\"enabled\":true,\"scale\":1.0,\"opacity\":0.85,\"pulse\":false}"),
                layout.get("fps"));
        assertEquals("ocean", JsonParser.parseString(Files.readString(dir.resolve("settings.json")))
                .getAsJsonObject().get("theme").getAsString());
    }
}
