package com.norravan.foodbosses.client.model.animation;

import net.minecraft.world.entity.AnimationState;

/**
 * Implemented by entities whose models look up animation state by a string key.
 */
public interface ICanBeAnimated {
    /**
     * Get animation state for animation index
     *
     * @param animationIndex Animation index.
     * @return Returns an animation state to use for that animation.
     */
    AnimationState getAnimationState(String animationIndex);

    /**
     * Get animation speed for animationIndex
     *
     * @param animation Animation index.
     * @return Returns the animation speed, 1 by default.
     */
    default float getAnimationSpeed(String animation) {
        return 1f;
    }
    /**
     * Rate with no animation key, also 1 unless overridden.
     */
    default float getAnimationSpeed() {
        return 1f;
    }
    /**
     * Can override this to change the maximum swing time. <br>
     */
    default int maxSwingTime() {
        return 1;
    }

}
