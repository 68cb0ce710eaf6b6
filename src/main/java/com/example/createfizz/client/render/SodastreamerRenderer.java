/*
 * Sodastreamer block entity renderer whose render call draws nothing, so it adds no visuals on top
 * of the block itself.
 */
package com.example.createfizz.client.render;

import com.example.createfizz.block.entity.SodastreamerBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class SodastreamerRenderer implements BlockEntityRenderer<SodastreamerBlockEntity> {
    /**
     * Taking the provider context lets SodastreamerRenderer::new serve as a provider; the context
     * is not stored.
     */
    public SodastreamerRenderer(BlockEntityRendererProvider.Context ctx) {}

    /**
     * Runs each frame for every visible sodastreamer and returns immediately.
     */
    @Override
    public void m_6922_(SodastreamerBlockEntity be, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // No custom rendering.
    }
}
