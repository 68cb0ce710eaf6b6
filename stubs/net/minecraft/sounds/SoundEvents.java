// Stand-in for Minecraft's SoundEvents: the sounds the mod names or looks up, registered.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11772_ = register("f_11772_");
    public static final SoundEvent f_11911_ = register("f_11911_");
    public static final SoundEvent f_12457_ = register("f_12457_");
    public static final SoundEvent WARDEN_HEARTBEAT = register("entity.warden.heartbeat");

    private static SoundEvent register(String name) {
        SoundEvent sound = new SoundEvent(new ResourceLocation(name));
        ForgeRegistries.SOUND_EVENTS.register(sound.location(), sound);
        return sound;
    }
}
