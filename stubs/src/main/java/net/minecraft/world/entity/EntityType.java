// Plain stand-in for Minecraft's EntityType: only what this mod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** A kind of entity: its factory, category, size and the flags its builder set. */
public class EntityType<T extends Entity> {
    /** ITEM */
    public static final EntityType<ItemEntity> f_20461_ =
            Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
    /** PLAYER: players are made by the host, never by this type's factory. */
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER =
            Builder.<net.minecraft.world.entity.player.Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20698_().m_20699_(0.6F, 1.8F).m_20712_("player");
    /** VILLAGER */
    public static final EntityType<net.minecraft.world.entity.npc.Villager> f_20492_ =
            Builder.<net.minecraft.world.entity.npc.Villager>m_20704_(net.minecraft.world.entity.npc.Villager::new, MobCategory.MISC).m_20699_(0.6F, 1.95F).m_20712_("villager");
    public static final EntityType<net.minecraft.world.entity.npc.WanderingTrader> WANDERING_TRADER =
            Builder.<net.minecraft.world.entity.npc.WanderingTrader>m_20704_(net.minecraft.world.entity.npc.WanderingTrader::new, MobCategory.CREATURE).m_20699_(0.6F, 1.95F).m_20712_("wandering_trader");
    /** ZOMBIE */
    public static final EntityType<net.minecraft.world.entity.monster.Zombie> f_20501_ =
            Builder.<net.minecraft.world.entity.monster.Zombie>m_20704_(net.minecraft.world.entity.monster.Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("zombie");
    /** ZOMBIE_VILLAGER */
    public static final EntityType<net.minecraft.world.entity.monster.ZombieVillager> f_20530_ =
            Builder.<net.minecraft.world.entity.monster.ZombieVillager>m_20704_(net.minecraft.world.entity.monster.ZombieVillager::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("zombie_villager");
    /** HUSK */
    public static final EntityType<net.minecraft.world.entity.monster.Husk> f_20458_ =
            Builder.<net.minecraft.world.entity.monster.Husk>m_20704_(net.minecraft.world.entity.monster.Husk::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("husk");
    /** DROWNED */
    public static final EntityType<net.minecraft.world.entity.monster.Drowned> f_20562_ =
            Builder.<net.minecraft.world.entity.monster.Drowned>m_20704_(net.minecraft.world.entity.monster.Drowned::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("drowned");
    /** IRON_GOLEM */
    public static final EntityType<net.minecraft.world.entity.animal.IronGolem> f_20460_ =
            Builder.<net.minecraft.world.entity.animal.IronGolem>m_20704_(net.minecraft.world.entity.animal.IronGolem::new, MobCategory.MISC).m_20699_(1.4F, 2.7F).m_20712_("iron_golem");
    public static final EntityType<net.minecraft.world.entity.monster.Witch> WITCH =
            Builder.<net.minecraft.world.entity.monster.Witch>m_20704_(net.minecraft.world.entity.monster.Witch::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("witch");
    public static final EntityType<net.minecraft.world.entity.animal.Cat> CAT =
            Builder.<net.minecraft.world.entity.animal.Cat>m_20704_(net.minecraft.world.entity.animal.Cat::new, MobCategory.CREATURE).m_20699_(0.6F, 0.7F).m_20712_("cat");
    public static final EntityType<net.minecraft.world.entity.animal.Pig> PIG =
            Builder.<net.minecraft.world.entity.animal.Pig>m_20704_(net.minecraft.world.entity.animal.Pig::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F).m_20712_("pig");
    /** POTION: a thrown splash potion */
    public static final EntityType<net.minecraft.world.entity.projectile.ThrownPotion> POTION =
            Builder.<net.minecraft.world.entity.projectile.ThrownPotion>m_20704_(net.minecraft.world.entity.projectile.ThrownPotion::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("potion");

    // The attributes of the vanilla living types above.
    static {
        net.minecraft.world.entity.ai.attributes.DefaultAttributes.put(PLAYER, net.minecraft.world.entity.player.Player.m_36340_().m_22265_());
        net.minecraft.world.entity.ai.attributes.DefaultAttributes.put(f_20492_, net.minecraft.world.entity.npc.Villager.m_35503_().m_22265_());
        net.minecraft.world.entity.ai.attributes.DefaultAttributes.put(WANDERING_TRADER, net.minecraft.world.entity.npc.WanderingTrader.createAttributes().m_22265_());
        net.minecraft.world.entity.ai.attributes.DefaultAttributes.put(f_20501_, net.minecraft.world.entity.monster.Zombie.createAttributes().m_22265_());
        net.minecraft.world.entity.ai.attributes.DefaultAttributes.put(f_20530_, net.minecraft.world.entity.monster.Zombie.createAttributes().m_22265_());
        net.minecraft.world.entity.ai.attributes.DefaultAttributes.put(f_20458_, net.minecraft.world.entity.monster.Zombie.createAttributes().m_22265_());
        net.minecraft.world.entity.ai.attributes.DefaultAttributes.put(f_20562_, net.minecraft.world.entity.monster.Zombie.createAttributes().m_22265_());
        net.minecraft.world.entity.ai.attributes.DefaultAttributes.put(f_20460_, net.minecraft.world.entity.animal.IronGolem.createAttributes().m_22265_());
        net.minecraft.world.entity.ai.attributes.DefaultAttributes.put(WITCH, net.minecraft.world.entity.monster.Witch.createAttributes().m_22265_());
        net.minecraft.world.entity.ai.attributes.DefaultAttributes.put(CAT, net.minecraft.world.entity.animal.Cat.createAttributes().m_22265_());
        net.minecraft.world.entity.ai.attributes.DefaultAttributes.put(PIG, net.minecraft.world.entity.animal.Pig.createAttributes().m_22265_());
    }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean serialize;
    private final boolean fireImmune;
    private final int clientTrackingRange;
    private final int updateInterval;
    private final String builtId;

    public EntityType(EntityFactory<T> factory, MobCategory category, boolean serialize, boolean fireImmune,
                      EntityDimensions dimensions, int clientTrackingRange, int updateInterval, String builtId) {
        this.factory = factory;
        this.category = category;
        this.serialize = serialize;
        this.fireImmune = fireImmune;
        this.dimensions = dimensions;
        this.clientTrackingRange = clientTrackingRange;
        this.updateInterval = updateInterval;
        this.builtId = builtId;
    }

    /** getKey: the type's registry name (the built id for a type the registry does not hold) */
    public static ResourceLocation m_20613_(EntityType<?> type) {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        return key != null ? key : new ResourceLocation(type.builtId);
    }

    /** create: a new entity of this type through its factory */
    @Nullable
    public T m_20615_(Level level) {
        return factory.m_20721_(this, level);
    }

    /**
     * spawn (as a spawn egg does): created at the block (one up when that block is solid and
     * offsetting is asked for), facing a random way, set up by finalizeSpawn, then added.
     */
    @Nullable
    public T m_20592_(ServerLevel level, @Nullable ItemStack stack, @Nullable Player player, BlockPos pos,
                      MobSpawnType spawnType, boolean shouldOffsetY, boolean shouldOffsetYMore) {
        // The stack and the player are never read in this stub, unlike the game's spawn, which
        // takes a custom name and entity data from the stack and passes that data on to
        // finalizeSpawn, where this stub passes null.
        T entity = m_20615_(level);
        if (entity == null) return null;
        double y = pos.m_123342_();
        // In this stub, offsetting adds exactly one block when the block at pos is solid, and
        // shouldOffsetYMore is ignored; the game instead works out the offset from the collision
        // shapes under the entity and looks further down when shouldOffsetYMore is set.
        if (shouldOffsetY && level.m_8055_(pos).m_280555_()) y += 1.0;
        entity.m_7678_(pos.m_123341_() + 0.5, y, pos.m_123343_() + 0.5, Mth.m_14177_(level.f_46441_.m_188501_() * 360.0F), 0.0F);
        if (entity instanceof Mob mob) {
            mob.f_20885_ = mob.m_146908_();
            mob.f_20883_ = mob.m_146908_();
            mob.m_6518_(level, level.m_6436_(mob.m_20183_()), spawnType, null, null);
        }
        level.m_47205_(entity);
        return entity;
    }

    /** getCategory */
    public MobCategory m_20674_() {
        return category;
    }

    /** canSerialize: saved with the world (false for players) */
    public boolean m_20654_() {
        return serialize;
    }

    /** fireImmune */
    public boolean m_20672_() {
        return fireImmune;
    }

    /** getDimensions */
    public EntityDimensions m_20680_() {
        return dimensions;
    }

    /** clientTrackingRange (in chunks), updateInterval (in ticks) */
    public int m_20681_() {
        return clientTrackingRange;
    }

    public int m_20682_() {
        return updateInterval;
    }

    /** getDescriptionId: entity.<namespace>.<path> */
    public String m_20675_() {
        ResourceLocation key = m_20613_(this);
        return "entity." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
    }

    /** getDescription */
    public Component m_20676_() {
        return Component.m_237115_(m_20675_());
    }

    @Override
    public String toString() {
        return m_20675_();
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        /** create */
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private boolean serialize = true;
        private boolean fireImmune;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        /**
         * These defaults match the game's builder, but no type in this stub calls m_20702_ or
         * m_20717_. So every type here keeps 5 chunks and 3 ticks, while the game gives these
         * types their own range and interval (the player 32 chunks and 2 ticks, for instance).
         */
        private int clientTrackingRange = 5;
        private int updateInterval = 3;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        /** fireImmune */
        public Builder<T> m_20719_() {
            this.fireImmune = true;
            return this;
        }

        /** noSave */
        public Builder<T> m_20698_() {
            this.serialize = false;
            return this;
        }

        /** clientTrackingRange */
        public Builder<T> m_20702_(int range) {
            this.clientTrackingRange = range;
            return this;
        }

        /** updateInterval */
        public Builder<T> m_20717_(int interval) {
            this.updateInterval = interval;
            return this;
        }

        /** build: the id is the name the type goes by until a registry names it */
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, category, serialize, fireImmune, dimensions, clientTrackingRange,
                    updateInterval, id);
        }
    }
}
