// Plain stand-in for Minecraft's Sensing: only what this mod calls.
package net.minecraft.world.entity.ai.sensing;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Line-of-sight answers for one mob, remembered until the next tick. */
public class Sensing {
    private final Mob mob;
    private final Map<Entity, Boolean> seen = new HashMap<>();

    public Sensing(Mob mob) {
        this.mob = mob;
    }

    /** tick: forgets last tick's answers. */
    public void m_26789_() {
        this.seen.clear();
    }

    /** hasLineOfSight */
    public boolean m_148306_(Entity entity) {
        return this.seen.computeIfAbsent(entity, this.mob::m_142582_);
    }
}
