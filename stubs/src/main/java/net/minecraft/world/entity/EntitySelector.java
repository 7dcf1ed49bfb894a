// Plain stand-in for Minecraft's EntitySelector: only what this mod calls.
package net.minecraft.world.entity;

import java.util.function.Predicate;

public final class EntitySelector {
    private EntitySelector() {
    }

    /** pushableBy: entities that the given entity pushes when they overlap */
    public static Predicate<Entity> m_20421_(Entity pusher) {
        // Team collision rules are not checked here, unlike Minecraft.
        return entity -> entity != pusher && !entity.m_5833_() && entity.m_6094_()
                && (pusher.m_20202_() == null || pusher.m_20202_() != entity.m_20202_())
                && entity.m_20202_() != pusher && pusher.m_20202_() != entity;
    }
}
