// Plain stand-in for Minecraft's KeyframeAnimations: only what this mod calls.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

import net.minecraft.client.model.HierarchicalModel;

public class KeyframeAnimations {

    // Adds the pose of the animation at the given elapsed time (ms) to the model's parts.
    public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition definition, long elapsedMillis, float scale) {
        // Elapsed time is not wrapped for looping definitions here, unlike Minecraft, which takes
        // it modulo the animation length.
        float seconds = elapsedMillis / 1000.0F;
        Vector3f value = new Vector3f();
        for (Map.Entry<String, List<AnimationChannel>> bone : definition.boneAnimations().entrySet()) {
            model.m_233393_(bone.getKey()).ifPresent(part -> {
                for (AnimationChannel channel : bone.getValue()) {
                    Keyframe[] keyframes = channel.keyframes();
                    // The keyframes either side of the time; past the end both are the last one, which then holds.
                    int from = 0;
                    while (from + 1 < keyframes.length && keyframes[from + 1].timestamp() < seconds) {
                        from++;
                    }
                    int to = Math.min(keyframes.length - 1, from + 1);
                    float t = 0.0F;
                    if (to != from) {
                        float span = keyframes[to].timestamp() - keyframes[from].timestamp();
                        t = span <= 0.0F ? 1.0F : Math.max(0.0F, Math.min(1.0F, (seconds - keyframes[from].timestamp()) / span));
                    }
                    keyframes[to].interpolation().apply(value, t, keyframes, from, to, scale);
                    channel.target().apply(part, value);
                }
            });
        }
    }

    public static Vector3f m_253126_(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    public static Vector3f m_253186_(float xDegrees, float yDegrees, float zDegrees) {
        float toRad = (float) Math.PI / 180.0F;
        return new Vector3f(xDegrees * toRad, yDegrees * toRad, zDegrees * toRad);
    }

    public static Vector3f m_253004_(double x, double y, double z) {
        return new Vector3f((float) (x - 1.0D), (float) (y - 1.0D), (float) (z - 1.0D));
    }
}
