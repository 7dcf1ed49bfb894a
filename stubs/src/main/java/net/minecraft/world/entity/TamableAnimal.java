// Plain stand-in for Minecraft's TamableAnimal: only what this mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** An animal a player can tame: tamed flag, owner (a player, by UUID) and sitting. */
public abstract class TamableAnimal extends Animal {
    private boolean tame;
    @Nullable
    private UUID ownerUUID;
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    /** isTame, setTame */
    public boolean m_21824_() {
        return tame;
    }

    public void m_7105_(boolean tame) {
        this.tame = tame;
    }

    /** setOwnerUUID */
    public void m_21816_(@Nullable UUID ownerUUID) {
        this.ownerUUID = ownerUUID;
    }

    /** tame(player): tamed, owned by the player */
    public void m_21828_(Player player) {
        m_7105_(true);
        // Unlike Minecraft, taming here never fires the player's tame-animal advancement trigger.
        m_21816_(player.m_20148_());
    }

    /** getOwner: the owning player while it is in this world */
    @Nullable
    public LivingEntity m_269323_() {
        return ownerUUID == null ? null : m_9236_().m_46003_(ownerUUID);
    }

    /** isOwnedBy */
    public boolean m_21830_(LivingEntity entity) {
        return entity == m_269323_();
    }

    /** isOrderedToSit, setOrderedToSit */
    public boolean m_21827_() {
        return orderedToSit;
    }

    public void m_21839_(boolean sit) {
        this.orderedToSit = sit;
    }

    /** wantsToAttack: whom it will attack for its owner */
    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        return true;
    }

    /** canAttack: never its owner */
    @Override
    public boolean m_6779_(LivingEntity target) {
        return !m_21830_(target) && super.m_6779_(target);
    }

    /** isAlliedTo: a tamed one sides with its owner and the owner's allies */
    @Override
    public boolean m_7307_(Entity other) {
        if (m_21824_()) {
            LivingEntity owner = m_269323_();
            if (other == owner) return true;
            if (owner != null) return owner.m_7307_(other);
        }
        return super.m_7307_(other);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
        tag.m_128379_("Sitting", orderedToSit);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("Owner")) {
            m_21816_(tag.m_128342_("Owner"));
            m_7105_(true);
        }
        // Unlike Minecraft, loading only restores the flag and does not set the sitting pose.
        this.orderedToSit = tag.m_128471_("Sitting");
    }
}
