// Plain stand-in for Minecraft's Villager: only what this mod calls.
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Wanders about and runs from zombies and raiders; never despawns. Unemployed, it claims the
 * nearest free job-site POI its profession may acquire, walks to it and takes the profession whose
 * held job site that POI is.
 */
public class Villager extends AgeableMob {
    private VillagerProfession profession = VillagerProfession.f_35585_;
    @Nullable
    private BlockPos potentialJobSite;
    @Nullable
    private BlockPos jobSite;

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public VillagerProfession profession() {
        return profession;
    }

    @Nullable
    public BlockPos jobSite() {
        return jobSite;
    }

    /** customServerAiStep: the brain's job-site behaviours (acquire, walk to, assign profession) */
    @Override
    protected void m_8024_() {
        super.m_8024_();
        if (jobSite != null || profession != VillagerProfession.f_35585_) return;
        if (potentialJobSite == null || poiAt(potentialJobSite) == null) potentialJobSite = findJobSite();
        if (potentialJobSite == null) return;
        if (Vec3.m_82512_(potentialJobSite).m_82557_(m_20182_()) > 4.0D) {
            m_21573_().m_26519_(potentialJobSite.m_123341_() + 0.5D, potentialJobSite.m_123342_(), potentialJobSite.m_123343_() + 0.5D, 0.5D);
            return;
        }
        Holder<PoiType> poi = poiAt(potentialJobSite);
        jobSite = potentialJobSite;
        potentialJobSite = null;
        for (VillagerProfession p : ForgeRegistries.VILLAGER_PROFESSIONS) {
            if (p.heldJobSite().test(poi)) {
                profession = p;
                break;
            }
        }
    }

    /** The nearest POI within 48 blocks that this profession may acquire and that has a free ticket. */
    @Nullable
    private BlockPos findJobSite() {
        BlockPos best = null;
        for (BlockPos pos : m_9236_().setBlocks().keySet()) {
            Holder<PoiType> poi = poiAt(pos);
            if (poi == null || !profession.acquirableJobSite().test(poi) || pos.m_123331_(m_20183_()) > 48 * 48) continue;
            int taken = 0;
            for (Villager v : m_9236_().m_45976_(Villager.class, new AABB(pos).m_82400_(64.0D))) {
                if (v != this && (pos.equals(v.jobSite) || pos.equals(v.potentialJobSite))) taken++;
            }
            if (taken < poi.m_203334_().maxTickets() && (best == null || pos.m_123331_(m_20183_()) < best.m_123331_(m_20183_()))) best = pos;
        }
        return best;
    }

    /** The POI type whose states include the block there (what the POI manager records), or null. */
    @Nullable
    private Holder<PoiType> poiAt(BlockPos pos) {
        BlockState state = m_9236_().m_8055_(pos);
        for (PoiType type : ForgeRegistries.POI_TYPES) {
            if (type.matchingStates().contains(state)) return ForgeRegistries.POI_TYPES.getHolder(ForgeRegistries.POI_TYPES.getKey(type)).orElse(null);
        }
        return null;
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_35503_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5D).m_22268_(Attributes.f_22277_, 48.0D);
    }

    /**
     * Minecraft's Villager runs on a Brain and adds no goals; this stub drives fleeing and
     * wandering through the goal selector instead.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Zombie.class, 8.0F, 0.8D, 1.0D));
        // Every Raider, witches included, counts as a threat here, while Minecraft's villagers do
        // not flee witches.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Raider.class, 8.0F, 0.8D, 1.0D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    /** getBreedOffspring */
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        // This gives a plain new villager, while Minecraft's Villager also sets the child's type
        // from a parent or the biome and finalizes its spawn.
        return EntityType.f_20492_.m_20615_(level);
    }

    /** removeWhenFarAway: villagers stay. */
    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }
}
