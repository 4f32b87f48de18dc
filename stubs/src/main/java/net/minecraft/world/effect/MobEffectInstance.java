// Stand-in for the game's MobEffectInstance; not the game's code.
package net.minecraft.world.effect;

public class MobEffectInstance {

    private final MobEffect effect;
    private final int duration, amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect m_19544_() { return effect; }
    public int m_19564_() { return amplifier; }
    public int m_19557_() { return duration; }
}
