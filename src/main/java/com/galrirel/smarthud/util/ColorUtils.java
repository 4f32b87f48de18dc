package com.galrirel.smarthud.util;

/**
 * ARGB colour helpers; each channel is worked on separately, so no channel carries into its
 * neighbour.
 */
public class ColorUtils {

    /** Moves each ARGB channel from {@code from} to {@code to} by t (0..1). */
    public static int lerp(int from, int to, float t) {
        int out = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xFF;
            int b = (to >>> shift) & 0xFF;
            // The result truncates toward zero: 0 to 255 at t = 0.5 gives 127. With t outside 0..1
            // the mask wraps the value instead of clamping it.
            out |= ((int) (a + (b - a) * t) & 0xFF) << shift;
        }
        return out;
    }

    /** Each RGB channel times (1 - amount); alpha kept. */
    public static int darken(int argb, float amount) {
        int out = argb & 0xFF000000;
        for (int shift = 0; shift < 24; shift += 8) {
            // With amount 0.4, 0xFF4444 becomes 0x992828: 255 * 0.6 = 153 and 68 * 0.6 = 40.8,
            // which truncates to 40.
            out |= (int) (((argb >> shift) & 0xFF) * (1f - amount)) << shift;
        }
        return out;
    }
}
