// Stand-in for Forge's IClientFluidTypeExtensions: how a fluid type looks.
package net.minecraftforge.client.extensions.common;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public interface IClientFluidTypeExtensions {
    default int getTintColor() { return 0xFFFFFFFF; }

    @Nullable default ResourceLocation getStillTexture() { return null; }

    @Nullable default ResourceLocation getFlowingTexture() { return null; }
}
