/*
 * Tests the widgets that report on the player. Each test turns on one widget with show, then
 * changes the player, inventory, stats or world between frames and checks the texts, colours,
 * fills and items drawn. Steps, distance, jumps, speed and damage taken build up from one frame to
 * the next, so those tests move the player a little before each frame. Widgets that read
 * statistics need mc.connection set, so the request they send can be checked.
 */
package com.galrirel.smarthud;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ServerboundClientCommandPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stats;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Widgets about the player, who stands at (100.5, 64, -200.5) facing 30°, with 18/20 health and 17 food. */
class PlayerWidgetsTest extends HudTest {

    private void stat(ResourceLocation stat, int value) {
        // Stores a statistic value, which the playtime, deaths and sessionstats widgets then show.
        player.m_108630_().setValue(Stats.f_12988_.m_12902_(stat), value);
    }

    /** The client's statistics are only what the server sends, so a widget that reads them asks for them. */
    private void assertStatsRequested() {
        // Looks for a REQUEST_STATS command among the packets sent on mc.connection.
        assertTrue(mc.connection.sent.stream().anyMatch(p -> p instanceof ServerboundClientCommandPacket c
                && c.action == ServerboundClientCommandPacket.Action.REQUEST_STATS));
    }

    @Test
    void coordsShowPositionChunkBiomeFacingAndLightWithDepthHints() {
        GuiGraphics g = show("coords");
        // Chunk numbers are block coordinates divided by 16 and floored: 100.5 gives 6, and -200.5
        // gives -13.
        assertDrawn(g, "X: 100.5", "Y: 64.0", "Z: -200.5", "C: 6, -13", "Plains", "SW 30°", "☀ 12");
        assertFalse(texts(g).contains("♦ Diamond"));
        // The diamond hint is absent at y = 64 but appears at y = 10; at y = -50 the ancient hint
        // joins it.
        player.y = 10;
        assertDrawn(frame(), "♦ Diamond");
        player.y = -50;
        assertDrawn(frame(), "♦ Diamond", "♦ Ancient");
    }

    @Test
    void healthShowsHitPointsBarAbsorptionAndArmor() {
        // Set before show, so the frames it draws already include absorption and armor.
        player.absorption = 4;
        player.armorValue = 5;
        GuiGraphics g = show("health");
        assertDrawn(g, "❤", "18/20", "+4", "❈ 5");
        // 18 of 20 health is 90%; 0.9 × 92 = 82.8, truncated to 82, so the bar runs from x 194 to
        // 276.
        assertTrue(g.fills.stream().anyMatch(f -> f.x1() == 194 && f.y1() == 201 && f.x2() == 276)); // 90% of 92 px
        // absorption fills the rest of the bar and no further
        assertTrue(g.fills.stream().anyMatch(f -> f.x1() == 276 && f.x2() == 286 && rgb(f.color()) == 0xFFDD44));
        // 4 absorption out of 20 would be 18 px, reaching 294, but the fill stops at the bar's
        // end: 194 + 92 = 286.
        assertTrue(g.fills.stream().noneMatch(f -> f.y1() == 201 && f.x2() > 286));
    }

    @Test
    void healthFoodAndLightColoursFollowTheirThresholds() {
        assertEquals(0x44FF44, rgb(text(show("health"), "❤").color()));
        player.health = 10;
        assertEquals(0xFFCC44, rgb(text(frames(40), "❤").color()));
        // 0x992828 is 0xFF4444 times 0.6: 255 × 0.6 = 153 (0x99), and 68 × 0.6 = 40.8, truncated
        // to 40 (0x28).
        player.health = 4; // low: blinks red and red darkened by 40%
        frames(40);
        Set<Integer> blink = new HashSet<>();
        // Frames are sampled for a whole second so that both blink colours are seen.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) {
            blink.add(rgb(text(frame(), "❤").color()));
        }
        assertEquals(Set.of(0xFF4444, 0x992828), blink);

        assertEquals(0x44FF44, rgb(text(show("food"), "❤ 17").color()));
        player.m_36324_().foodLevel = 14;
        assertEquals(0xFFCC44, rgb(text(frame(), "❤ 14").color()));
        player.m_36324_().foodLevel = 6;
        assertEquals(0xFF4444, rgb(text(frame(), "❤ 6").color()));

        assertEquals(0x44FF44, rgb(text(show("coords"), "☀ 12").color()));
        // Block light at the player's own block position drives the light reading: 12 is green, 9
        // yellow and 6 red.
        mc.f_91073_.blockLight.put(player.m_20183_(), 9);
        assertEquals(0xFFCC44, rgb(text(frame(), "☀ 9").color()));
        mc.f_91073_.blockLight.put(player.m_20183_(), 6);
        assertEquals(0xFF4444, rgb(text(frame(), "☀ 6").color()));
    }

    @Test
    void foodShowsHungerSaturationAndHealingStarvingOrExhaustion() {
        // With 17 food neither message shows; 18 shows Healing and 0 shows Starving!.
        assertDrawn(show("food"), "❤ 17/20", "Sat: 5.0", "Exh:");
        player.m_36324_().foodLevel = 18;
        assertDrawn(frame(), "Healing");
        player.m_36324_().foodLevel = 0;
        assertDrawn(frame(), "Starving!");
    }

    @Test
    void xpShowsLevelTotalAndProgress() {
        assertDrawn(show("xp"), "Lv. 5", "80 XP", "40%");
    }

    @Test
    void armorShowsWornPiecesAndHeldItemWithDurabilityBars() {
        GuiGraphics g = show("armor");
        // Only the worn helmet and the held sword are drawn, in that order.
        assertEquals(List.of("Iron Helmet", "Diamond Sword"), g.items.stream().map(s -> s.m_41786_().getString()).toList());
        // the sword has 1261 of 1561 left: 14 of 18 px
        assertTrue(g.fills.stream().anyMatch(f -> f.x2() - f.x1() == 14 && rgb(f.color()) == 0x44FF44));
    }

    @Test
    void effectsListLevelAndTimeLeft() {
        show("effects");
        assertTrue(drawsNothing("effects"));
        // Amplifier 1 is shown as "II", and 1200 ticks as 1:00; Poison, with amplifier 0, gets no
        // numeral, and its 100 ticks show as 0:05.
        player.effects.add(new MobEffectInstance(new MobEffect("Speed", true), 1200, 1));
        player.effects.add(new MobEffectInstance(new MobEffect("Poison", false), 100, 0));
        GuiGraphics g = frame();
        assertDrawn(g, "Speed II", "1:00", "Poison", "0:05");
        // The Speed effect, built with true, is drawn green.
        assertEquals(0x44FF44, rgb(text(g, "Speed II").color()));
    }

    @Test
    void oxygenShowsAirUnderWater() {
        show("oxygen");
        assertTrue(drawsNothing("oxygen"));
        player.underWater = true;
        // 150 air, at 20 a second, shows as 7 after truncating 7.5.
        player.airSupply = 150;
        assertDrawn(frame(), "≈ 7");
    }

    @Test
    void heldItemShowsNameDurabilityCountModAndEnchantments() {
        ItemStack sword = player.m_150109_().items.get(0);
        // One added enchantment shows as "1 ench.".
        sword.m_41785_().add("sharpness");
        GuiGraphics g = show("helditem");
        assertDrawn(g, "Diamond Sword", "1261/1561", "Minecraft", "1 ench.");
        assertEquals(0xAADDFF, rgb(text(g, "Diamond Sword").color()));
        player.m_150109_().selected = 1;
        assertDrawn(frame(), "Diamond", "x12");
        // Slot 5 is empty, so the widget draws nothing.
        player.m_150109_().selected = 5;
        assertTrue(drawsNothing("helditem"));
    }

    @Test
    void durabilityAlertAtFifteenPercentOrLess() {
        ItemStack boots = new ItemStack(new Item("minecraft:iron_boots", "Iron Boots", 100));
        // 84 of 100 used leaves 16%, above the alert limit, so nothing is drawn.
        boots.m_41721_(84);
        player.m_150109_().f_35975_.set(0, boots);
        show("duralert");
        assertTrue(drawsNothing("duralert"));
        // 85 used leaves exactly 15%, which does alert; the sword, with 1400 of 1561 used, keeps
        // 161, which is 10%.
        boots.m_41721_(85);
        player.m_150109_().items.get(0).m_41721_(1400);
        GuiGraphics g = frames(10);
        assertDrawn(g, "⚠ Main Hand 10%");
        text(g, "⚠ Boots"); // at 15% they alert too
    }

    @Test
    void itemCountShowsTrackedItemsCarried() {
        GuiGraphics g = show("itemcount");
        // 12 diamonds are drawn yellow; 64 + 6 = 70 iron, summed over two stacks, is drawn green.
        assertDrawn(g, "Diamond", "12");
        assertEquals(0xFFCC44, rgb(text(g, "Diamond").color()));
        player.m_150109_().items.set(5, new ItemStack(Items.f_42416_, 64));
        player.m_150109_().items.set(6, new ItemStack(Items.f_42416_, 6));
        g = frames(20);
        assertDrawn(g, "Iron", "70");
        assertEquals(0x44FF44, rgb(text(g, "Iron").color()));
    }

    @Test
    void inventorySlotsShowFreeSlotsAndFull() {
        // Two occupied slots leave 34 of 36 free.
        assertDrawn(show("invslots"), "▣ 34 free", "2/36");
        for (int i = 0; i < 36; i++) player.m_150109_().items.set(i, new ItemStack(Items.f_42413_));
        assertDrawn(frames(20), "▣ 0 free", "36/36");
        // blinks polls frames for up to 1.5 s, since the label is not drawn in every frame.
        assertTrue(blinks("FULL!"));
    }

    @Test
    void playTimeShowsSessionAndTotalFromStats() {
        mc.connection = new ClientPacketListener();
        // 3725 s is 1:02:05 (3600 + 2 × 60 + 5), and the session just begun reads 0:00.
        stat(Stats.f_144255_, 3725 * 20);
        assertDrawn(show("playtime"), "⌚ 0:00", "1:02:05");
        assertStatsRequested();
    }

    @Test
    void deathCounterShowsDeaths() {
        mc.connection = new ClientPacketListener();
        stat(Stats.f_12935_, 3);
        assertDrawn(show("deaths"), "☠ Deaths: 3");
        assertStatsRequested();
    }

    @Test
    void sessionStatsShowTimeKillsJumpsAndDamage() {
        mc.connection = new ClientPacketListener();
        stat(Stats.f_12936_, 7);
        // 125 damage is shown as 12: divided by ten and truncated.
        stat(Stats.f_12928_, 125);
        show("sessionstats");
        // Leaving the ground with an upward motion of 0.42 counts as one jump.
        player.onGround = false;
        player.deltaMovement = new Vec3(0, 0.42, 0);
        assertDrawn(frame(), "⌚ 0:00:00", "⚔ Kills: 7", "↑ Jumps: 1", "⚔ Dmg: 12");
        assertStatsRequested();
    }

    @Test
    void stepCounterCountsStepsWalkedOnTheGround() {
        show("stepcounter");
        for (int i = 0; i < 10; i++) {
            // Ten moves of 0.4 blocks on the ground, 4 blocks in all, count as 5 steps.
            player.x += 0.4;
            frame();
        }
        assertDrawn(frame(), "❦ 5 steps");
        // Movement while f_35935_ is set adds no steps.
        player.m_150110_().f_35935_ = true;
        player.x += 4;
        assertDrawn(frame(), "❦ 5 steps");
        player.m_150110_().f_35935_ = false;
        // 250 moves of 4 blocks, 1000 blocks in all, push the count past a thousand, shown as
        // 1.3k.
        for (int i = 0; i < 250; i++) {
            player.x += 4;
            frame();
        }
        assertDrawn(frame(), "❦ 1.3k steps");
    }

    @Test
    void distanceSumsWalkedSprintedAndFlown() {
        show("distance");
        for (int i = 0; i < 100; i++) {
            player.x += 5;
            frame();
        }
        assertDrawn(frame(), "➤ 500m");
        // 50 blocks in one frame are not counted; with them the total would be 1250.
        player.x += 50; // a teleport is left out
        frame();
        player.sprinting = true;
        player.m_150110_().f_35935_ = true;
        // 140 × 5 = 700 blocks, counted as both sprinted and flown, bring the total to 1200, shown
        // as 1.2km.
        for (int i = 0; i < 140; i++) {
            player.x += 5;
            frame();
        }
        assertDrawn(frame(), "➤ 1.2km", "→ 700m", "✈ 700m");
    }

    @Test
    void speedShowsBlocksPerSecondAndMovement() {
        show("speed");
        // Sixty frames let the widget settle before the first measured tick.
        frames(60);
        player.x += 0.5;
        player.f_19797_++;
        assertDrawn(frame(), "➤ 2.0 b/s", "Walking");
        player.x += 0.5;
        // 0.1 blocks up in one tick, at 20 ticks a second, reads as +2.0.
        player.y += 0.1;
        player.f_19797_++;
        player.sprinting = true;
        assertDrawn(frame(), "➤ 3.6 b/s", "Sprinting", "↑ +2.0");
        // the player moves once a tick: the frames between two ticks keep the reading
        assertDrawn(frames(3), "➤ 3.6 b/s", "max:4", "↑ +2.0");
        player.m_150110_().f_35935_ = true;
        assertDrawn(frame(), "Flying");
    }

    @Test
    void combatLogShowsDamageTaken() {
        show("combatlog");
        assertTrue(drawsNothing("combatlog"));
        // 18 - 12.5 = 5.5 HP taken.
        player.health = 12.5f;
        assertDrawn(frame(), "-5.5 HP");
    }
}
