// Stand-in for the game's MobEffectUtil; not the game's code.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public class MobEffectUtil {

    /** The time left as "m:ss". */
    public static Component m_267641_(MobEffectInstance effect, float durationFactor) {
        // An endless effect (duration -1) shows 0:00 here; the game shows it apart.
        int seconds = (int) Math.floor(effect.m_19557_() * durationFactor) / 20;
        return Component.m_237113_(String.format("%d:%02d", seconds / 60, seconds % 60));
    }
}
