// Plain stand-in for Minecraft's AnimationDefinition: only what this mod calls.
package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// The mod's animations do not loop: past its length each channel holds its last keyframe.
public record AnimationDefinition(float lengthInSeconds, Map<String, List<AnimationChannel>> boneAnimations) {

    public static class Builder {
        private final float length;
        private final Map<String, List<AnimationChannel>> animationByBone = new LinkedHashMap<>();

        private Builder(float length) {
            this.length = length;
        }

        public static Builder m_232275_(float lengthInSeconds) {
            return new Builder(lengthInSeconds);
        }

        public Builder m_232279_(String bone, AnimationChannel channel) {
            animationByBone.computeIfAbsent(bone, key -> new ArrayList<>()).add(channel);
            return this;
        }

        public AnimationDefinition m_232282_() {
            Map<String, List<AnimationChannel>> copy = new LinkedHashMap<>();
            animationByBone.forEach((bone, channels) -> copy.put(bone, List.copyOf(channels)));
            return new AnimationDefinition(length, copy);
        }
    }
}
