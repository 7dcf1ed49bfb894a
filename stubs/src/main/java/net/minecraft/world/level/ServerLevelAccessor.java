// Plain stand-in for Minecraft's ServerLevelAccessor: only what this mod calls.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelAccessor {
    /** getLevel */
    ServerLevel m_6018_();

    /** addFreshEntityWithPassengers */
    void m_47205_(Entity entity);
}
