/*
 * Turns the level's time value into a clock, a day counter, a countdown to the next sunset or
 * sunrise, a moon-phase name and a sleep hint. All five are derived on each render from
 * mc.f_91073_.m_46468_(): its value modulo 24000 gives the time of day, and its value divided by
 * 24000 gives the day number. No state is kept between frames.
 */
package com.galrirel.smarthud.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;

/**
 * Game time and moon phase widget.
 * Shows in-game time (Minecraft day clock), moon phase, and 
 * useful timers like "sunset in Xs".
 */
public class TimeWidget extends Widget {
    private static final int W = 110, H = 48;

    public TimeWidget() {
        super("time", 0, 4);
    }

    @Override public int getWidth() { return W; }
    @Override public int getHeight() { return H; }
    @Override public String getDisplayName() { return "Time & Moon"; }

    @Override
    public void render(GuiGraphics g, Minecraft mc, LocalPlayer p, float pt) {
        renderBackground(g);
        WidgetStyle s = style();
        int pad = s.padding;
        int tx = x + pad, ty = y + pad;

        // Minecraft time (24000 ticks = 1 day)
        long dayTime = mc.f_91073_.m_46468_() % 24000;
        // Convert to 24h clock: tick 0 = 6:00 AM, tick 6000 = 12:00 PM
        int hours = (int) (((dayTime / 1000) + 6) % 24);
        // Each 1000 ticks is one hour, so the remainder is scaled to 60 minutes: tick 6500 gives
        // hours (6 + 6) % 24 = 12 and minutes 500 * 60 / 1000 = 30, which shows as 12:30.
        int minutes = (int) (((dayTime % 1000) * 60) / 1000);
        String timeStr = String.format("%02d:%02d", hours, minutes);

        // Day/night indicator
        boolean isDay = dayTime < 12300 || dayTime > 23850;
        // Day is before tick 12300 or after 23850, the same two boundaries the countdown below
        // uses.
        String icon = isDay ? "\u2600" : "\u263d";
        int iconColor = isDay ? 0xFFFFDD44 : 0xFFAABBFF;

        drawText(g, mc, icon + " " + timeStr, tx, ty, iconColor);

        // Day count
        long day = mc.f_91073_.m_46468_() / 24000 + 1;
        // Day numbers start at 1, and the label is right-aligned using its measured width.
        drawText(g, mc, "Day " + day, x + W - mc.f_91062_.m_92895_("Day " + day) - pad, ty, s.textDim);

        // Time until sunset or sunrise
        String untilLabel;
        long ticksUntil;
        // There are three cases: before 12300 it counts to sunset; before 23850 it counts to
        // sunrise; after that it wraps into the next day's sunset. For example, tick 23900 gives
        // (24000 − 23900) + 12300 = 12400 ticks, which is 620 seconds, shown as 10m 20s.
        if (dayTime < 12300) {
            ticksUntil = 12300 - dayTime;
            untilLabel = "Sunset";
        } else if (dayTime < 23850) {
            ticksUntil = 23850 - dayTime;
            untilLabel = "Sunrise";
        } else {
            ticksUntil = (24000 - dayTime) + 12300;
            untilLabel = "Sunset";
        }
        // Integer division drops any partial second at 20 ticks per second.
        int secsUntil = (int)(ticksUntil / 20);
        int m = secsUntil / 60;
        int sec = secsUntil % 60;
        drawText(g, mc, untilLabel + ": " + m + "m " + sec + "s",
                tx, ty + 12, s.textSecondary);

        // Moon phase
        int moonPhase = (int)(mc.f_91073_.m_46468_() / 24000 % 8);
        // The name is picked by the day index modulo 8, so it changes once per day and repeats
        // every 8 days, with day index 0 showing Full.
        String[] moonNames = {"Full", "Waning G.", "Last Q.", "Waning C.",
                "New", "Waxing C.", "First Q.", "Waxing G."};
        drawText(g, mc, "\u263d " + moonNames[moonPhase], tx, ty + 24, 0xFF8888CC);

        // Bed availability hint
        boolean canSleep = dayTime >= 12542 && dayTime < 23460;
        // The sleep window covers ticks 12542 to 23459 and depends on the time alone.
        String bedHint = canSleep ? "\u2714 Sleep" : "\u2716 Sleep";
        int bedColor = canSleep ? s.accentGood : s.accentBad;
        drawText(g, mc, bedHint, tx, ty + 36, bedColor);
    }

    @Override
    public void resetPosition(int sw, int sh) {
        // Places the widget 4 pixels from the right edge and 4 pixels from the top.
        x = sw - W - 4; y = 4;
    }
}
