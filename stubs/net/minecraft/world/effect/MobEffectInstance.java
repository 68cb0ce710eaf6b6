// Stand-in for Minecraft's MobEffectInstance: an effect with its duration and amplifier.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible,
                                boolean showIcon) {
    public MobEffectInstance withDuration(int newDuration) {
        return new MobEffectInstance(effect, newDuration, amplifier, ambient, visible, showIcon);
    }
}
