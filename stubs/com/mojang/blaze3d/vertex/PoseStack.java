// Stand-in for Mojang's PoseStack: the matrix stack a renderer is handed.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
