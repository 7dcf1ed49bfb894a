// Plain stand-in for Minecraft's buffer source: counts the vertices each render type receives and keeps the box their positions span.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public final class CountingBuffers implements MultiBufferSource {
    private final Map<RenderType, int[]> counts = new LinkedHashMap<>();
    private final float[] box = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};

    @Override
    public VertexConsumer m_6299_(RenderType renderType) {
        int[] count = counts.computeIfAbsent(renderType, key -> new int[1]);
        return (x, y, z, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz) -> {
            count[0]++;
            box[0] = Math.min(box[0], x); box[1] = Math.max(box[1], x);
            box[2] = Math.min(box[2], y); box[3] = Math.max(box[3], y);
            box[4] = Math.min(box[4], z); box[5] = Math.max(box[5], z);
        };
    }

    /** The box the vertex positions span (relative to the viewer's eyes), or "none" without vertices. */
    public String box() {
        return total() == 0 ? "none" : String.format(java.util.Locale.ROOT, "x %.2f..%.2f y %.2f..%.2f z %.2f..%.2f", box[0], box[1], box[2], box[3], box[4], box[5]);
    }

    public int total() {
        return counts.values().stream().mapToInt(c -> c[0]).sum();
    }

    // Vertices per render type, in the order the types were first asked for.
    public Map<RenderType, Integer> byRenderType() {
        Map<RenderType, Integer> result = new LinkedHashMap<>();
        counts.forEach((type, count) -> result.put(type, count[0]));
        return result;
    }
}
