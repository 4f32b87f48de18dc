package com.galrirel.smarthud.util;

public class SmartMath {

    public static int clamp(int v, int min, int max) {
        // When min > max this always returns min.
        return Math.max(min, Math.min(max, v));
    }

    public static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    /** Cubic ease-out: 0..1 to 0..1, fast at first and slowing into 1. */
    public static float easeOut(float t) {
        float inv = 1f - t;
        // Example: t = 0.5 gives 1 - 0.125 = 0.875.
        return 1f - inv * inv * inv;
    }

    /** "M:SS" under an hour, "H:MM:SS" from an hour on. */
    public static String formatTime(int seconds) {
        // Example: 3725 gives 1 h, 2 m, 5 s, shown as "1:02:05". An hour itself shows as
        // "1:00:00".
        int h = seconds / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
        if (h > 0) return String.format("%d:%02d:%02d", h, m, s);
        return String.format("%d:%02d", m, s);
    }

    /** "523m" under 1000 blocks, "1.2km" from 1000 on. */
    public static String formatDistance(double blocks) {
        // The cast truncates, so 999.9 shows as "999m".
        if (blocks < 1000) return (int) blocks + "m";
        // String.format uses the default locale, so the decimal separator can be a comma. 1234
        // gives "1.2km".
        return String.format("%.1fkm", blocks / 1000);
    }

    /** "999", "1.2k", "3.4M". */
    public static String formatCompact(int n) {
        if (n < 1000) return String.valueOf(n);
        // Example: 1255 gives 1.255, which shows as "1.3k".
        if (n < 1_000_000) return String.format("%.1fk", n / 1000.0);
        return String.format("%.1fM", n / 1_000_000.0);
    }
}
