// Plain stand-in for Minecraft's OverlayTexture: only what this mod calls.
package net.minecraft.client.renderer.texture;

// Packs the white-flash amount (u, 0..15) and the red hurt tint (v: 3 hurt, 10 not) into one int.
public class OverlayTexture {
    public static final int f_118083_ = m_118093_(0, 10);

    public static int m_118088_(float whiteOverlay) {
        return (int) (whiteOverlay * 15.0F);
    }

    public static int m_118096_(boolean hurt) {
        return hurt ? 3 : 10;
    }

    public static int m_118093_(int u, int v) {
        return u | v << 16;
    }
}
