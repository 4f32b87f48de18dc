/*
 * Checks the world widgets against one setup: the player at 100.5, 64, -200.5 facing yaw 30, day
 * time 1000, block light 12 and a torch at FEET + (2, 0, 2). Each test calls show with widget ids
 * and changes the level, the player or the hit result. It then redraws with frame and compares the
 * drawn texts and fills with values worked out from those numbers. The static helpers level, at
 * and zombie reach the shared client level and place entities on the player's z line.
 */
package com.galrirel.smarthud;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Widgets about the world: an overworld morning (day time 1000) on plains, a torch two blocks away. */
class WorldWidgetsTest extends HudTest {

    private static final BlockPos FEET = new BlockPos(100, 64, -201);
    private static final BlockPos TORCH = new BlockPos(102, 64, -199);

    private static ClientLevel level() { return mc.f_91073_; }

    /** The entity on the player's line, at x. */
    private static <T extends Entity> T at(T entity, double x) {
        // Keeping z equal to the player's makes an entity's distance simply |x - 100.5|.
        entity.x = x;
        entity.y = 64;
        entity.z = -200.5;
        return entity;
    }

    private static Monster zombie(double x) { return at(new Monster(new EntityType("Zombie")), x); }

    @Test
    void timeShowsClockDaySunsetMoonAndSleep() {
        // Tick 0 reads 06:00 at 1000 ticks an hour, so 1000 is 07:00; sunset at tick 12300 is
        // 11300 ticks away, which is 565 s at 20 ticks a second, or 9m 25s.
        assertDrawn(show("time"), "☀ 07:00", "Day 1", "Sunset: 9m 25s", "☽ Full", "✖ Sleep");
    }

    @Test
    void timeOfDayGivesSunriseAtNightMoonPhaseAndSleep() {
        // dayTime / 24000 is 3, giving Day 4 and the fourth moon phase; 13000 is 19:00; sunrise at
        // tick 23840 is 10840 ticks, 542 s, away.
        level().dayTime = 3 * 24000 + 13000;
        assertDrawn(show("time"), "☽ 19:00", "Day 4", "Sunrise: 9m 2s", "☽ Waning C.", "✔ Sleep");
        level().dayTime = 23900; // dawn: sunset is next day's
        // 23900 is 29.9 hours after 06:00, which wraps to 05:54; the next sunset is 24000 + 12300
        // - 23900 = 12400 ticks, 620 s, away.
        assertDrawn(frame(), "☀ 05:54", "Sunset: 10m 20s", "✖ Sleep");
    }

    @Test
    void weatherShowsConditionAndAdvice() {
        assertDrawn(show("weather"), "☀ Clear", "Nice day");
        level().raining = true;
        assertDrawn(frame(), "☂ Rain", "Bring umbrella");
        // Rain stays on, so thunder wins over rain when both are set.
        level().thundering = true;
        assertDrawn(frame(), "⚡ Thunder", "Stay inside!");
    }

    @Test
    void lightShowsBlockAndSkyLightWithAGradientBarAndMobWarning() {
        level().skyLight.put(FEET, 0);
        GuiGraphics g = show("light");
        assertDrawn(g, "☀ Block: 12", "☼ Sky: 0");
        // 12 of 15: 60% of the way from warn to good colour, at 85% opacity
        assertTrue(g.fills.stream().anyMatch(f -> f.color() == 0xD88EEA44));
        // Dropping block light to 3, with sky light still 0, brings up the blinking mob warning.
        level().blockLight.put(FEET, 3);
        assertTrue(blinks("MOBS!"));
    }

    @Test
    void biomeShowsNameTemperaturePrecipitationWaterAndDimension() {
        assertDrawn(show("biome"), "☘ Plains", "Temp: 0.8", "☂ Rain", "Overworld");
        // With precipitation on, a temperature of -0.5 gives snow; the desert biome below has
        // precipitation off and shows None.
        level().biome = new Holder<>(new ResourceKey<>("minecraft:snowy_taiga"), new Biome(-0.5f, true));
        level().dimension = Level.f_46429_;
        // Standing in water adds the water line.
        player.underWater = true;
        assertDrawn(frame(), "☘ Snowy Taiga", "Temp: -0.5", "❄ Snow", "≈ Water", "Nether");
        level().biome = new Holder<>(new ResourceKey<>("minecraft:desert"), new Biome(2f, false));
        assertDrawn(frame(), "☘ Desert", "☀ None");
    }

    @Test
    void compassShowsHeadingStripAndDegrees() {
        GuiGraphics g = show("compass");
        // a 280 px strip centred at x = 240, 0.8° a pixel: south (0°) lies 37 px left of the centre
        assertEquals(231, text(g, "30°").x());
        // South is 30° / 0.8 = 37.5 px left of 240, and centring its 6 px glyph takes 3 px more.
        assertEquals(200, text(g, "S").x());
    }

    @Test
    void headingsAgreeOnCompassCoordsAndSixteenPoints() {
        // A yaw of -90 reads as 270°, and all three widgets agree that this is east.
        player.yRot = -90;
        GuiGraphics g = show("compass", "coords", "direction");
        assertDrawn(g, "270°", "E 270°", "⌖ E");
        // Centring the 6 px "E" on 240 gives 237.
        assertTrue(g.texts.stream().anyMatch(t -> t.text().equals("E") && t.x() == 237)); // east at the strip's centre
        // 400 wraps to 40°, which falls in the sixteen-point sector around 45°, so SW; 350 lies
        // within 11.25° of south.
        player.yRot = 400;
        assertDrawn(frame(), "40°", "SW 40°", "⌖ SW");
        player.yRot = 350;
        assertDrawn(frame(), "350°", "S 350°", "⌖ S");
    }

    @Test
    void directionShowsBearingPitchAndPointAhead() {
        // Yaw 30 falls in the SSW sector; 100 blocks ahead from x 100.5, z -200.5 gives x 50.5 and
        // z -113.9.
        assertDrawn(show("direction"), "⌖ SSW", "30°", "Pitch: 0°", "50, 65, -114"); // z -113.9 lies in block -114
    }

    @Test
    void projectionConvertsBetweenNetherAndOverworld() {
        // Overworld to Nether divides by 8 and rounds: 100.5 / 8 = 12.6 gives 13, and -200.5 / 8 =
        // -25.1 gives -25; the reverse gives 100.5 * 8 = 804 and -200.5 * 8 = -1604.
        assertDrawn(show("projection"), "☠ Nether:", "13, -25", "1:8 ratio");
        level().dimension = Level.f_46429_;
        assertDrawn(frame(), "⌂ Overworld:", "804, -1604");
    }

    @Test
    void radarCountsMobsAndPlayersWithin32BlocksAndWarnsOfTheNearest() {
        // The zombie at 200 is 99.5 blocks off, beyond 32, so it is not counted; the zombie at
        // 105.5 is the nearest hostile, 5 m away.
        level().entities.addAll(List.of(zombie(105.5), zombie(200), at(new Animal(new EntityType("Cow")), 90),
                at(new Player("Alex"), 110)));
        assertDrawn(show("radar"), "☠ Hostile: 1", "♥ Passive: 1", "☺ Players: 1");
        assertTrue(blinks("Zombie 5m"));
    }

    @Test
    void targetShowsLookedAtEntity() {
        Monster zombie = zombie(103.5);
        zombie.health = 10;
        zombie.armorValue = 2;
        mc.f_91077_ = new EntityHitResult(zombie);
        // The zombie stands 103.5 - 100.5 = 3.0 m away.
        assertDrawn(show("target"), "Zombie", "❤ 10/20", "❈ 2", "3.0m");
        mc.f_91077_ = new EntityHitResult(at(new Entity(new EntityType("Arrow")), 102.5));
        GuiGraphics g = frame();
        assertEquals(2, texts(g).stream().filter("Arrow"::equals).count()); // its name and its type
        assertDrawn(g, "2.0m");
        mc.f_91077_ = null;
        assertTrue(drawsNothing("target"));
    }

    @Test
    void blockInfoShowsLookedAtBlock() {
        mc.f_91077_ = new BlockHitResult(TORCH);
        GuiGraphics g = show("blockinfo");
        // Hardness 0 shows as 0.0, no required tool shows Any, and light emission 14 shows after
        // the sun.
        assertDrawn(g, "Torch", "Minecraft", "Hard: 0.0", "✂ Any", "☀14");
        assertEquals(184, text(g, "Torch").x()); // centred, after the item icon
        assertEquals("Torch", g.items.get(0).m_41786_().getString());

        Block cog = new Block("create:cogwheel", "Cogwheel");
        cog.hardness = -1;
        cog.requiresTool = true;
        level().blocks.put(TORCH, cog.m_49966_());
        // Hardness -1 shows Unbreakable, and the namespace "create" is shown capitalised as the
        // mod name.
        assertDrawn(frame(), "Cogwheel", "Create", "Unbreakable", "⛏ Tool Req.");
        mc.f_91077_ = null;
        assertTrue(drawsNothing("blockinfo"));
    }

    @Test
    void chunkInfoShowsChunkLocalPositionAndEntities() {
        GuiGraphics g = show("chunkinfo");
        // 100 >> 4 is 6 and -201 >> 4 is -13; the local position is 100 & 15 = 4 and -201 & 15 =
        // 7.
        assertDrawn(g, "Chunk 6, -13", "Local: 4, 7", "Entities: 1");
        assertEquals(236, text(g, "Chunk").y()); // placed on the 270 px high screen, 4 px above its bottom
    }

    @Test
    void spawnSafetyCountsDarkSpotsAround() {
        assertDrawn(show("spawnsafe"), "✔ Safe Area", "0 dark spots");
        Block stone = new Block("minecraft:stone", "Stone");
        // Stone under the air beside the player's feet gives one spot where the test expects a
        // dark spot.
        level().blocks.put(FEET.m_7918_(1, -1, 0), stone.m_49966_());
        assertDrawn(frames(30), "⚠ Unsafe!", "1 dark spots");
    }

    @Test
    void redstoneShowsPowerAtThePlayer() {
        show("redstone");
        // With no power at the player's position the widget draws nothing.
        assertTrue(drawsNothing("redstone"));
        level().power.put(FEET, 12);
        GuiGraphics g = frame();
        assertEquals(0xFF4444, rgb(text(g, "⚡ Power: 12").color()));
    }

    @Test
    void minimapShadesHeightAndColourAroundThePlayer() {
        GuiGraphics g = show("minimap");
        int mx = widget("minimap").getX() + 2, my = widget("minimap").getY() + 2;
        // the grass under the player, at the centre, level with them: grey 0x70 shaded to 120/200
        assertTrue(g.fills.contains(new GuiGraphics.Fill(mx + 32, my + 32, mx + 33, my + 33, 0xFF434343)));
        // an empty column: no colour, darkest green
        assertTrue(g.fills.contains(new GuiGraphics.Fill(mx, my, mx + 1, my + 1, 0xFF002800)));
        assertDrawn(g, "100, -201");
    }

    @Test
    void bedCompassPointsToBedOrWorldSpawn() {
        assertDrawn(show("bedcompass"), "⌂ World Spawn", "224m");
        IntegratedServer server = new IntegratedServer();
        ServerPlayer self = new ServerPlayer("Steve");
        self.uuid = player.uuid;
        self.respawnPosition = new BlockPos(100, 64, -101);
        server.playerList.players.add(self);
        mc.singleplayerServer = server;
        player.yRot = 0;
        // Facing south (yaw 0), the bed to the south is straight ahead; facing west (yaw 90),
        // south lies to the left.
        assertDrawn(frame(), "⌂ Bed Spawn", "100m", "↑");
        player.yRot = 90;
        assertDrawn(frame(), "←");
    }

    @Test
    void slimeChunkFromTheSinglePlayerSeed() {
        mc.singleplayerServer = new IntegratedServer();
        mc.singleplayerServer.overworld.seed = 17; // chunk 6, -13 is a slime chunk
        assertDrawn(show("slime"), "█ Slime!");
        mc.singleplayerServer = null;
        // Both the seed source and the chunk change here: the player moves into chunk 7, -13, and
        // no single-player server is left.
        player.x += 16;
        assertDrawn(frame(), "▁ No Slime");
    }
}
