package com.galrirel.smarthud;

import com.galrirel.smarthud.client.ClientEvents;
import com.galrirel.smarthud.widget.Widget;
import com.galrirel.smarthud.widget.WidgetManager;

import host.GameStart;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.TestInfo;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Starts the mod as Forge does, once per test class (each class runs in its own JVM, with its own
 * config folder), and gives each test the example's fresh stand-in world.
 */
public abstract class HudTest {

    /**
     * Shared by every test in the class, so state left by one test carries into the next.
     */
    protected static final Minecraft mc = Minecraft.m_91087_();
    protected LocalPlayer player;

    @BeforeAll
    static void startGame(TestInfo info) throws IOException {
        // Each test class gets its own folder under target/test-config, emptied before the start.
        Path config = Path.of("target", "test-config", info.getTestClass().orElseThrow().getSimpleName());
        if (Files.exists(config)) {
            try (Stream<Path> files = Files.walk(config)) {
                // Reverse order puts files before their folders, so File.delete empties each
                // folder before removing it.
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        // This is set before the mod is built, so the mod reads and writes this class's folder.
        System.setProperty("fml.configdir", config.toString());
        new SmartHudMod();
        // ClientEvents is registered as a class, so its static handlers get the events posted
        // below.
        MinecraftForge.EVENT_BUS.register(ClientEvents.class);
    }

    @BeforeEach
    void newWorld() {
        // Every test starts with no screen open and no connection or server. Both flags are false,
        // since either one set true makes a frame draw nothing.
        player = GameStart.world();
        mc.f_91080_ = null;
        mc.f_91077_ = null;
        mc.f_91066_.f_92062_ = false;
        mc.f_91066_.f_92063_ = false;
        mc.connection = null;
        mc.singleplayerServer = null;
        mc.currentServer = null;
    }

    protected static void post(Object event) { MinecraftForge.EVENT_BUS.post(event); }

    /** One HUD frame, fired as the game fires it after drawing the hotbar. */
    protected static GuiGraphics frame() {
        GuiGraphics g = new GuiGraphics();
        post(new RenderGuiOverlayEvent.Post(g, 1f, VanillaGuiOverlay.HOTBAR.type()));
        return g;
    }

    /**
     * Only the last frame is returned. With n <= 1 a single frame is drawn.
     */
    protected static GuiGraphics frames(int n) {
        GuiGraphics g = frame();
        for (int i = 1; i < n; i++) g = frame();
        return g;
    }

    /** Turns on only these widgets and draws enough frames for their caches and their fade-in. */
    protected static GuiGraphics show(String... ids) {
        // The first frame sets up the widgets, so it must come before they are enabled.
        frame();
        for (Widget w : WidgetManager.get().getWidgets()) w.setEnabled(Set.of(ids).contains(w.getId()));
        return frames(40);
    }

    /** Whether a frame draws nothing in the widget's box, moved below the notifications for it. */
    protected static boolean drawsNothing(String id) {
        Widget w = widget(id);
        // The widget is moved to y = 150, below the notifications stacked from the top. Its
        // default position comes back right after the frame.
        w.setY(150);
        GuiGraphics g = frame();
        w.resetPosition(480, 270);
        int x = w.getX(), r = x + w.getWidth(), b = 150 + w.getHeight();
        // Only top-left corners are tested, so a fill that starts left of or above the box is not
        // counted.
        return g.fills.stream().noneMatch(f -> f.x1() >= x && f.x1() < r && f.y1() >= 150 && f.y1() < b)
                && g.texts.stream().noneMatch(t -> t.x() >= x && t.x() < r && t.y() >= 150 && t.y() < b);
    }

    protected static Widget widget(String id) { return WidgetManager.get().getById(id); }

    protected static List<String> texts(GuiGraphics g) { return g.texts.stream().map(GuiGraphics.Text::text).toList(); }

    protected static void assertDrawn(GuiGraphics g, String... expected) {
        assertTrue(texts(g).containsAll(List.of(expected)), () -> "drawn: " + texts(g));
    }

    /** The first text drawn that starts with the given one. */
    protected static GuiGraphics.Text text(GuiGraphics g, String start) {
        // The first match in drawing order is returned. A failure lists every text that was drawn.
        return g.texts.stream().filter(t -> t.text().startsWith(start)).findFirst()
                .orElseThrow(() -> new AssertionError("no \"" + start + "\" in " + texts(g)));
    }

    /** Whether a blinking text shows in some frame within 1.5 seconds. */
    protected static boolean blinks(String text) {
        // This waits on the wall clock, because blinking follows real time, not frames.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            if (texts(frame()).contains(text)) return true;
        }
        return false;
    }

    /**
     * Drops alpha, which follows opacity and fade-in, so only the colour itself is compared.
     */
    protected static int rgb(int argb) { return argb & 0xFFFFFF; }
}
