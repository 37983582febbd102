// Stand-in for Mojang's PoseStack; nothing here transforms vertices.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
