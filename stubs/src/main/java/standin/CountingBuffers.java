// Plain stand-in for Minecraft's buffer source: counts the vertices each render type receives and keeps the box their positions span.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public final class CountingBuffers implements MultiBufferSource {
    private final Map<RenderType, int[]> counts = new LinkedHashMap<>();
    private final Span box = new Span();

    @Override
    public VertexConsumer m_6299_(RenderType renderType) {
        int[] count = counts.computeIfAbsent(renderType, key -> new int[1]);
        // Unlike Minecraft's buffer source, vertices are only counted and boxed, never drawn.
        return (x, y, z, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz) -> {
            count[0]++;
            box.add(x, y, z);
        };
    }

    /** The box the vertex positions span (relative to the viewer's eyes), or "none" without vertices. */
    public String box() {
        return box.count() == 0 ? "none" : box.toString();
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
