package com.galrirel.smarthud;

import com.galrirel.smarthud.data.GameDatabase;
import com.galrirel.smarthud.util.RenderHelper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Fill;
import net.minecraft.client.gui.GuiGraphics.Text;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.server.IntegratedServer;
import net.minecraftforge.client.event.InputEvent;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Widgets about the game, the server and the computer; the CPS counter; the public look-ups and drawing helpers. */
class SystemWidgetsTest extends HudTest {

    /**
     * Puts the local player plus players minus one more entries, all with the same latency, into a
     * new connection, so each call replaces the whole list and players is the count the server
     * widget reports as online.
     */
    private void connect(int ping, int players) {
        mc.connection = new ClientPacketListener();
        mc.connection.players.put(player.uuid, new PlayerInfo(ping));
        for (int i = 1; i < players; i++) mc.connection.players.put(new UUID(0, i), new PlayerInfo(ping));
    }

    @Test
    void fpsShowsFramesPingAndMemory() {
        mc.fps = 75;
        connect(50, 1);
        GuiGraphics g = show("fps");
        assertDrawn(g, "75 FPS", "50 ms");
        // Memory values depend on the JVM running the test, so only the used/total format is
        // checked.
        assertTrue(texts(g).stream().anyMatch(t -> t.matches("\\d+/\\d+ MB")));
    }

    @Test
    void fpsAndPingColoursFollowTheirThresholds() {
        show("fps");
        // The cases sit on boundaries: 30 FPS is still amber while 29 is red, and a ping of 79 ms
        // is still green while 80 is amber.
        int[][] fps = {{60, 0x44FF44}, {30, 0xFFCC44}, {29, 0xFF4444}};
        for (int[] c : fps) {
            mc.fps = c[0];
            assertEquals(c[1], rgb(text(frame(), c[0] + " FPS").color()));
        }
        int[][] ping = {{79, 0x44FF44}, {80, 0xFFCC44}, {200, 0xFF4444}};
        for (int[] c : ping) {
            connect(c[0], 1);
            assertEquals(c[1], rgb(text(frame(), c[0] + " ms").color()));
        }
    }

    @Test
    void memoryGraphShowsUseAndHistory() {
        GuiGraphics g = show("memgraph");
        assertTrue(texts(g).stream().anyMatch(t -> t.matches("\\d+/\\d+ MB")));
        assertTrue(g.fills.size() > 2 * 59); // a fill and a line point per step
    }

    @Test
    void serverInfoShowsSinglePlayerOrAddressPlayersAndEntities() {
        mc.singleplayerServer = new IntegratedServer();
        connect(20, 2);
        // Single player takes precedence over any address, and the second connected entry makes "2
        // online".
        assertDrawn(show("server"), "⌂ Singleplayer", "☺ 2 online", "Entities: 1");
        mc.singleplayerServer = null;
        mc.currentServer = new ServerData("play.example.net");
        // A long address is cut to its first 12 characters plus "..", so "play.example.net"
        // becomes "play.example..".
        assertDrawn(frame(), "⌂ play.example..");
        mc.connection = null;
        // With no connection the name falls back to Unknown, even though currentServer is still
        // set from the step above.
        assertDrawn(frame(), "⌂ Unknown");
    }

    @Test
    void realTimeShowsClockAndDate() {
        GuiGraphics g = show("realtime");
        String date = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yy"));
        assertDrawn(g, date);
        // The clock is checked only as HH:mm:ss, because the test cannot fix the real time.
        assertTrue(text(g, "⌛ ").text().matches("⌛ \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(text(g, date).y() > text(g, "⌛ ").y()); // the date has its own line under the time
    }

    @Test
    void tipsShowATipFromTheDatabase() {
        // Drops the two-character prefix and any "..." from a shortened tip, so the result must be
        // the start of some database tip.
        String tip = text(show("tips"), "✨ ").text().substring(2).replace("...", "");
        assertTrue(GameDatabase.getTips().stream().anyMatch(t -> t.startsWith(tip)));
    }

    @Test
    void systemInfoShowsOsJavaCoresAndGameVersion() {
        assertDrawn(show("sysinfo"), "Java " + System.getProperty("java.version"),
                Runtime.getRuntime().availableProcessors() + " CPU cores", "MC 1.20.1");
    }

    @Test
    void cpsCountsPressesOfTheLastSecond() throws InterruptedException {
        show("cps");
        // Only presses of the left and right buttons count, so the release and the middle press
        // leave L:3 R:1.
        for (int i = 0; i < 3; i++) post(new InputEvent.MouseButton.Pre(GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_PRESS, 0));
        post(new InputEvent.MouseButton.Pre(GLFW.GLFW_MOUSE_BUTTON_RIGHT, GLFW.GLFW_PRESS, 0));
        post(new InputEvent.MouseButton.Pre(GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_RELEASE, 0));
        post(new InputEvent.MouseButton.Pre(GLFW.GLFW_MOUSE_BUTTON_MIDDLE, GLFW.GLFW_PRESS, 0));
        assertDrawn(frame(), "L:3 R:1", "max:3");
        // After more than a second the window is empty again, but max keeps the peak of 3.
        Thread.sleep(1100);
        assertDrawn(frame(), "L:0 R:0", "max:3");
    }

    @Test
    void gameDatabaseLooksUpGameFacts() {
        assertEquals(-64, GameDatabase.getOre("diamond_ore").minY());
        assertEquals("Dark Forest", GameDatabase.getBiome("dark_forest").name());
        assertEquals(20, GameDatabase.getMob("zombie").health());
        assertEquals(1, GameDatabase.getEnchant("mending").maxLevel());
        assertEquals("Sugar + Awkward", GameDatabase.getPotion("speed").recipe());
        assertEquals(50, GameDatabase.getBlock("obsidian").hardness());
        assertEquals(14.4f, GameDatabase.getFood("golden_carrot").saturation());
        assertEquals(250, GameDatabase.getTool("iron").durability());
        assertEquals("Abandoned Mineshaft", GameDatabase.getStructure("mineshaft").name());
        assertEquals("The Nether", GameDatabase.getDimension("the_nether").name());
        assertTrue(GameDatabase.getTips().contains(GameDatabase.getRandomTip()));
        assertTrue(GameDatabase.getRecipeHints().get("elytra_repair").hint().contains("Phantom Membrane"));
    }

    @Test
    void renderHelperDrawsBarsBordersAndTexts() {
        GuiGraphics g = new GuiGraphics();
        // A fraction of 0.25 of 100 px fills 25 px over the full-width background.
        RenderHelper.drawProgressBar(g, 0, 0, 100, 4, 0.25f, 0xFF000000, 0xFF00FF00);
        RenderHelper.drawGradientBar(g, 0, 10, 100, 4, 0.25f, 0xFF000000, 0xFF000000, 0xFFFFFFFF, 0xFF00FF00);
        // Four segments of 25 px at half fill give the first two, each ending one pixel before its
        // segment does.
        RenderHelper.drawSegmentedBar(g, 0, 20, 100, 4, 4, 0.5f, 0xFF000000, 0xFF00FF00, 0);
        // A thickness of 2 gives top and bottom strips, then left and right strips.
        RenderHelper.drawBorder(g, 0, 30, 10, 10, 0xFFFFFFFF, 2);
        RenderHelper.drawVerticalGradient(g, 0, 50, 10, 10, 0xFF111111, 0xFF222222);
        assertEquals(List.of(new Fill(0, 0, 100, 4, 0xFF000000), new Fill(0, 0, 25, 4, 0xFF00FF00),
                new Fill(0, 10, 100, 14, 0xFF000000), new Fill(0, 10, 25, 14, 0xFF7F7F7F), // halfway low to mid
                new Fill(0, 20, 100, 24, 0xFF000000), new Fill(0, 20, 24, 24, 0xFF00FF00), new Fill(25, 20, 49, 24, 0xFF00FF00),
                new Fill(0, 30, 10, 32, 0xFFFFFFFF), new Fill(0, 38, 10, 40, 0xFFFFFFFF),
                new Fill(0, 30, 2, 40, 0xFFFFFFFF), new Fill(8, 30, 10, 40, 0xFFFFFFFF),
                new Fill(0, 50, 10, 60, 0xFF111111)), g.fills);

        // Right alignment subtracts the 18 px width of "abc" (3 characters at 6 px) from 100,
        // giving 82.
        RenderHelper.drawRightAligned(g, mc, "abc", 100, 0, 0xFFFFFFFF, false);
        // The shadow is drawn first at +1, +1, in 0xFF scaled by 0.3, which is 0x4C.
        RenderHelper.drawShadowedText(g, mc, "hi", 5, 10, 0xFFFFFFFF);
        RenderHelper.drawIcon(g, mc, "★", 0, 20, 0xFFFFDD44);
        assertEquals(List.of(new Text("abc", 82, 0, 0xFFFFFFFF),
                new Text("hi", 6, 11, 0xFF4C4C4C), new Text("hi", 5, 10, 0xFFFFFFFF), // shadow 70% darker
                new Text("★", 0, 20, 0xFFFFDD44)), g.texts);
        assertEquals(24, RenderHelper.getTextWidth(mc, "abcd"));
    }
}
