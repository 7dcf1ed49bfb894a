// Plain stand-in for Mojang's VertexConsumer: only what this mod calls.
package com.mojang.blaze3d.vertex;

// One call per vertex, with every attribute at once (position already transformed).
public interface VertexConsumer {
    void m_5954_(float x, float y, float z, float red, float green, float blue, float alpha,
                 float u, float v, int packedOverlay, int packedLight, float normalX, float normalY, float normalZ);
}
