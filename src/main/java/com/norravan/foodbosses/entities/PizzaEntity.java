/*
 * Runs a pizza boss mob that splits off slice minions as its health falls and periodically
 * releases topping minions. Each tick sets a synced state to 1 when the mob has a target and -1
 * when it has none, and adds that value to a counter; once the counter reaches minionTime,
 * throwMinion launches toppings and resets it. spawnMinion pops toppings upward when the
 * hurt-timer condition passes a coin flip. Crossing each eighth of max health lowers the synced
 * slice count by one and spawns one slice through addSlice. The slice count also limits which
 * toppings the spawn and throw cascades can pick, and it is the only value saved to NBT; a server
 * boss bar tracks health for the players that can see the mob.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.entities.projectile.MeltyCheeseEntity;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.FoodBossSoundEvents;
import com.norravan.foodbosses.util.RegistryHandler;

import java.util.Collection;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class PizzaEntity extends AbstractUnhealthyFood {
	/**
	 * Synced value that tick rewrites on every living tick: 1 while a target exists, -1 otherwise.
	 * It is also the per-tick step added to timeSinceThrownMinion, so it doubles as the counter's
	 * direction.
	 */
	private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(PizzaEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Synced slice count that starts at 8 and is lowered by exactly one per tick in the health
	 * chain. That chain never sets it below 1. Both minion cascades read it to decide which
	 * toppings are still allowed.
	 */
	private static final EntityDataAccessor<Integer> SLICESLEFT = SynchedEntityData.m_135353_(PizzaEntity.class, EntityDataSerializers.f_135028_);
	private int lastActiveTime;
	/**
	 * Throw timer in ticks. It climbs by 1 per tick with a target, drops by 1 per tick without
	 * one, is floored at 0, and is reset once a spawn or throw runs while it is at or above
	 * minionTime.
	 */
	private int timeSinceThrownMinion = 0;
	/**
	 * Tick count the throw timer must reach before throwMinion fires; with a steady target this is
	 * one throw every 130 ticks.
	 */
	private int minionTime = 130;
	/**
	 * Boss bar built from the display name at construction time. The name is refreshed on load, on
	 * rename and in the server AI step, and players are added and removed as they start and stop
	 * seeing the mob.
	 */
	private final ServerBossEvent bossInfo = (ServerBossEvent)(new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.PROGRESS)).m_7003_(false);

	public PizzaEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn) {
		super(type, worldIn);
		this.f_21364_ = 10;
		this.m_274367_(1.0F);
	}

	/**
	 * Registers movement goals, where a lower number means higher priority: staying afloat comes
	 * first, then melee pursuit at 1.2x speed, then wandering and looking around when neither
	 * applies.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
		this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));

		// Retaliates against whoever hurt it, except that damage from the two listed classes is
		// ignored, so fellow food bosses and toy entities do not provoke it.
		this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[]{AbstractUnhealthyFood.class, AbstractToyEntity.class})).m_26044_());
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
		// Lowest-priority targeting picks any living entity accepted by the inherited
		// TARGET_ENTITIES predicate, checked with a random interval of 10 instead of every tick.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
	}

	/**
	 * Base attributes: speed 0.10, attack damage 0, max health 320 and follow range 50. With 320
	 * max health, each slice threshold in tick falls 40 health apart.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.10D).m_22268_(Attributes.f_22281_, 0.0D).m_22268_(Attributes.f_22276_, 320.0D).m_22268_(Attributes.f_22277_, 50.0D);
	}

	/**
	 * Registers defaults for both synced keys before anything reads them: state -1 (no target) and
	 * 8 slices (none split off yet).
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(STATE, -1);
		this.f_19804_.m_135372_(SLICESLEFT, 8);
	}

	/**
	 * Only the slice count is persisted; STATE is not, because tick recomputes it from the current
	 * target on every living tick.
	 */
	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("Slices", this.f_19804_.m_135370_(SLICESLEFT));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Restoring the count matters: without it a reloaded boss at low health would start again
		// at 8 and re-spawn one slice per tick for every threshold it had already passed.
		if (compound.m_128425_("Slices", 99))
			this.setSlicesLeft(compound.m_128448_("Slices"));
		// The bar was named at construction, before the custom name was loaded, so it is renamed
		// here.
		if (this.m_8077_())
			this.bossInfo.m_6456_(this.m_5446_());
	}

	/**
	 * Keeps the boss bar title matching any later rename.
	 */
	@Override
	public void m_6593_(@Nullable Component name) {
		super.m_6593_(name);
		this.bossInfo.m_6456_(this.m_5446_());
	}

	/**
	 * Per-tick logic runs only while alive, and before the superclass tick, so the state, timer
	 * and slice count are settled first.
	 */
	@Override
	public void m_8119_() {
		if (this.m_6084_()) {
			this.lastActiveTime = this.timeSinceThrownMinion;
			// A null target turns the state negative, which makes the throw timer count back down
			// while the boss is idle.
			if(this.m_5448_() != null)
				this.setPizzaState(1);
			else
				this.setPizzaState(-1);

			//Minion Logic
			int i = this.getPizzaState();
			// Example: a target held for 130 straight ticks brings the counter from 0 to 130 and
			// triggers a throw; losing the target at 60 counts back down to 0 over 60 ticks and
			// stays there because of the floor below.
			this.timeSinceThrownMinion += i;
			if(this.timeSinceThrownMinion < 0)
				this.timeSinceThrownMinion = 0;
			// The sound plays on both client and server, while the entity spawn runs only on the
			// server; throwMinion resets the counter there.
			if(this.timeSinceThrownMinion >= this.minionTime) {
				this.m_5496_(SoundEvents.f_12553_, 1.0F, 1.0F);
				if (!this.m_9236_().f_46443_)
					this.throwMinion();
			}

			// Independent of the timer: when f_20916_ equals 1 and a coin flip succeeds, the
			// server pops toppings through spawnMinion, so being hit can add minions between
			// throws.
			if(this.f_20916_ == 1 && Math.random() >= 0.5 && !this.m_9236_().f_46443_)
				this.spawnMinion();

			// Each branch needs both the health threshold and the exact previous slice count, and
			// the else-if lets at most one slice split off per tick. Example at 320 max health:
			// one hit from 320 to 150 gives 8→7 on the first tick, then 7→6 and 6→5, and 5→4 on
			// the fourth tick (150 ≤ 160), spawning slices 1 to 4 in order. Slice numbers only
			// ever run from 1 to 7.
			if(this.m_21223_() <= this.m_21233_()/8.0F*7.0F && this.getSlicesLeft() == 8) {
				this.setSlicesLeft(7);
				addSlice(1);
			} else if(this.m_21223_() <= this.m_21233_()/8.0F*6.0F && this.getSlicesLeft() == 7) {
				this.setSlicesLeft(6);
				addSlice(2);
			} else if(this.m_21223_() <= this.m_21233_()/8.0F*5.0F && this.getSlicesLeft() == 6) {
				this.setSlicesLeft(5);
				addSlice(3);
			} else if(this.m_21223_() <= this.m_21233_()/8.0F*4.0F && this.getSlicesLeft() == 5) {
				this.setSlicesLeft(4);
				addSlice(4);
			} else if(this.m_21223_() <= this.m_21233_()/8.0F*3.0F && this.getSlicesLeft() == 4) {
				this.setSlicesLeft(3);
				addSlice(5);
			} else if(this.m_21223_() <= this.m_21233_()/8.0F*2.0F && this.getSlicesLeft() == 3) {
				this.setSlicesLeft(2);
				addSlice(6);
			} else if(this.m_21223_() <= this.m_21233_()/8.0F*1.0F && this.getSlicesLeft() == 2) {
				this.setSlicesLeft(1);
				addSlice(7);
			}
		}

		super.m_8119_();
	}

	/**
	 * Adds pizza slice as minion
	 */
	public void addSlice(int sliceNumber) {
		// Effects and target are read before the server check. The new slice is placed at the
		// pizza's position, joins its scoreboard team, receives a copy of each active effect and
		// is aimed at the same target, so split-off slices fight on the pizza's side right away.
		Collection<MobEffectInstance> collection = this.m_21220_();
		LivingEntity target = this.m_5448_();

		//Minion Creation
		if(!this.m_9236_().f_46443_) {
			// The client side does nothing here; only the server creates the slice and adds it to
			// the world.
			PizzaSliceEntity slice = (PizzaSliceEntity)((EntityType<?>) ModEntityTypes.PizzaSlice.get()).m_20615_(this.m_9236_());
			assert slice != null;
			slice.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
			slice.setSliceType(sliceNumber);

			// Team membership is keyed by the slice's string UUID, and the team is looked up by
			// the pizza's own team name.
			if(this.m_5647_() != null) {
				slice.m_9236_().m_6188_().m_6546_(slice.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
			}

			// A new MobEffectInstance is built per effect so the slice and the pizza do not share
			// one effect object.
			if (!collection.isEmpty()) {
				for (MobEffectInstance effectinstance : collection) {
					slice.m_7292_(new MobEffectInstance(effectinstance));
				}
			}
			if(target != null)
				slice.m_6710_(target);
			// The slice exists only after this call; everything above configures it first.
			this.m_9236_().m_7967_(slice);
		}
	}

	/**
	 * Boss bar progress is health over max health, for example 160/320 gives 0.5, refreshed on
	 * every server AI step.
	 */
	@Override
	protected void m_8024_() {
		 super.m_8024_();
		 this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
		 this.bossInfo.m_6456_(this.m_7755_());
	 }

	 /**
	  * Shows the boss bar to a player when that player starts seeing the mob; the matching removal
	  * follows below.
	  */
	 @Override
	 public void m_6457_(ServerPlayer player) {
		 super.m_6457_(player);
		 this.bossInfo.m_6543_(player);
	 }

	 @Override
	 public void m_6452_(ServerPlayer player) {
		 super.m_6452_(player);
		 this.bossInfo.m_6539_(player);
	 }

	@Override
	public boolean m_6072_() { return false; }

	/**
	 * Both accessors go through synced data, so client-side code reads the same state and slice
	 * count the server writes.
	 */
	public int getPizzaState() {
		return this.f_19804_.m_135370_(STATE);
	}

	public void setPizzaState(int state) {
		this.f_19804_.m_135381_(STATE, state);
	}

	public int getSlicesLeft() {
		return this.f_19804_.m_135370_(SLICESLEFT);
	}

	public void setSlicesLeft(int state) {
		this.f_19804_.m_135381_(SLICESLEFT, state);
	}

	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return SoundEvents.f_11915_;
	}

	protected SoundEvent m_5592_() {
		return SoundEvents.f_11910_;
	}

	/**
	 * Returns false for every entity, so melee contact from the attack goal deals no direct
	 * damage; the goal mainly keeps the boss chasing its target.
	 */
	@Override
	public boolean m_7327_(Entity entityIn) { return false; }

	/**
	 * Summon Minion
	 */
	public void spawnMinion() {
		//Minion Creation
		LivingEntity target = this.m_5448_();
		// Each branch flips its own coin before checking its slice minimum, and the first branch
		// that passes wins. With 8 slices: pepperoni 1/2, sausages 1/4, mushrooms 1/8, bacon 1/16,
		// pineapple 1/32, olive 1/64, pepper 1/128 and cheese 1/128. With 4 slices the first four
		// branches cannot pass, so pineapple is 1/2, olive 1/4, pepper 1/8 and cheese 1/8. With 1
		// slice, cheese is always chosen.
		BlockPos blockpos = this.m_20183_();
		Level world = this.m_20193_();
		Collection<MobEffectInstance> collection = this.m_21220_();
		if(Math.random() >= 0.5 && this.getSlicesLeft() >= 8) {
			this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
			PepperoniEntity topping = ((EntityType<PepperoniEntity>) ModEntityTypes.Pepperoni.get()).m_20615_(this.m_20193_());
			assert topping != null;
			// Every topping in this method starts at the pizza's block position and is given a
			// straight upward push of 0.5, with no aim.
			topping.m_20035_(blockpos, 0.0F, 0.0F);
			topping.m_20334_(0, 0.5, 0);
			if(this.m_5647_() != null) {
				topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
			}
			if (!collection.isEmpty()) {
				for (MobEffectInstance effectinstance : collection) {
					topping.m_7292_(new MobEffectInstance(effectinstance));
				}
			}
			if(target != null)
				topping.m_6710_(target);
			world.m_7967_(topping);
		} else if(Math.random() >= 0.5 && this.getSlicesLeft() >= 7) {
			this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
			SausageEntity topping = ((EntityType<SausageEntity>) ModEntityTypes.Sausage.get()).m_20615_(this.m_20193_());
			assert topping != null;
			topping.m_20035_(blockpos, 0.0F, 0.0F);
			// This branch adds five sausages in total: one of size 3, one of size 2 and three of
			// size 1.
			topping.setSize(3);
			topping.m_20334_(0, 0.5, 0);
			if(this.m_5647_() != null) {
				topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
			}
			if (!collection.isEmpty()) {
				for (MobEffectInstance effectinstance : collection) {
					topping.m_7292_(new MobEffectInstance(effectinstance));
				}
			}
			if(target != null)
				topping.m_6710_(target);
			world.m_7967_(topping);

			topping = ((EntityType<SausageEntity>) ModEntityTypes.Sausage.get()).m_20615_(this.m_20193_());
			assert topping != null;
			topping.m_20035_(blockpos, 0.0F, 0.0F);
			topping.setSize(2);
			topping.m_20334_(0, 0.5, 0);
			if(this.m_5647_() != null) {
				topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
			}
			if (!collection.isEmpty()) {
				for (MobEffectInstance effectinstance : collection) {
					topping.m_7292_(new MobEffectInstance(effectinstance));
				}
			}
			if(target != null)
				topping.m_6710_(target);
			world.m_7967_(topping);

			for(int i = 0; i < 3; i++) {
				topping = ((EntityType<SausageEntity>) ModEntityTypes.Sausage.get()).m_20615_(this.m_20193_());
				assert topping != null;
				topping.m_20035_(blockpos, 0.0F, 0.0F);
				topping.setSize(1);
				topping.m_20334_(0, 0.5, 0);
				if(this.m_5647_() != null) {
					topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
				}
				if (!collection.isEmpty()) {
					for (MobEffectInstance effectinstance : collection) {
						topping.m_7292_(new MobEffectInstance(effectinstance));
					}
				}
				if(target != null)
					topping.m_6710_(target);
				world.m_7967_(topping);
			}
		} else if(Math.random() >= 0.5 && this.getSlicesLeft() >= 6) {
			this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
			MushroomEntity topping = ((EntityType<MushroomEntity>) ModEntityTypes.Mushroom.get()).m_20615_(this.m_20193_());
			assert topping != null;
			topping.m_20035_(blockpos, 0.0F, 0.0F);
			// One real mushroom is followed by four fakes from the same position, all sharing the
			// pizza's team, effects and target.
			topping.setFake(false);
			topping.m_20334_(0, 0.5, 0);
			if(this.m_5647_() != null) {
				topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
			}
			if (!collection.isEmpty()) {
				for (MobEffectInstance effectinstance : collection) {
					topping.m_7292_(new MobEffectInstance(effectinstance));
				}
			}
			if(target != null)
				topping.m_6710_(target);
			world.m_7967_(topping);

			for(int i = 0; i < 4; i++) {
				MushroomEntity fake = ((EntityType<MushroomEntity>) ModEntityTypes.Mushroom.get()).m_20615_(this.m_20193_());
				assert fake != null;
				fake.m_20035_(blockpos, 0.0F, 0.0F);
				fake.setFake(true);
				fake.m_20334_(0, 0.5, 0);
				if(this.m_5647_() != null) {
					fake.m_9236_().m_6188_().m_6546_(fake.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
				}
				if (!collection.isEmpty()) {
					for (MobEffectInstance effectinstance : collection) {
						fake.m_7292_(new MobEffectInstance(effectinstance));
					}
				}
				if(target != null)
					fake.m_6710_(target);
				world.m_7967_(fake);
			}
		} else if(Math.random() >= 0.5 && this.getSlicesLeft() >= 5) {
			this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
			BaconEntity topping = ((EntityType<BaconEntity>) ModEntityTypes.Bacon.get()).m_20615_(this.m_20193_());
			assert topping != null;
			topping.m_20035_(blockpos, 0.0F, 0.0F);
			topping.m_20334_(0, 0.5, 0);
			if(this.m_5647_() != null) {
				topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
			}
			if (!collection.isEmpty()) {
				for (MobEffectInstance effectinstance : collection) {
					topping.m_7292_(new MobEffectInstance(effectinstance));
				}
			}
			if(target != null)
				topping.m_6710_(target);
			world.m_7967_(topping);
		} else if(Math.random() >= 0.5 && this.getSlicesLeft() >= 4) {
			this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
			PineappleChunkEntity topping = ((EntityType<PineappleChunkEntity>) ModEntityTypes.PineappleChunk.get()).m_20615_(this.m_20193_());
			assert topping != null;
			topping.m_20035_(blockpos, 0.0F, 0.0F);
			topping.m_20334_(0, 0.5, 0);
			if(this.m_5647_() != null) {
				topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
			}
			if (!collection.isEmpty()) {
				for (MobEffectInstance effectinstance : collection) {
					topping.m_7292_(new MobEffectInstance(effectinstance));
				}
			}
			if(target != null)
				topping.m_6710_(target);
			world.m_7967_(topping);
		} else if(Math.random() >= 0.5 && this.getSlicesLeft() >= 3) {
			this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
			OliveEntity topping = ((EntityType<OliveEntity>) ModEntityTypes.Olive.get()).m_20615_(this.m_20193_());
			assert topping != null;
			topping.m_20035_(blockpos, 0.0F, 0.0F);
			topping.m_20334_(0, 0.5, 0);
			if(this.m_5647_() != null) {
				topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
			}
			if (!collection.isEmpty()) {
				for (MobEffectInstance effectinstance : collection) {
					topping.m_7292_(new MobEffectInstance(effectinstance));
				}
			}
			if(target != null)
				topping.m_6710_(target);
			world.m_7967_(topping);
		} else if(Math.random() >= 0.5 && this.getSlicesLeft() >= 2) {
			this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
			PepperEntity topping = ((EntityType<PepperEntity>) ModEntityTypes.Pepper.get()).m_20615_(this.m_20193_());
			assert topping != null;
			topping.m_20035_(blockpos, 0.0F, 0.0F);
			topping.m_20334_(0, 0.5, 0);
			if(this.m_5647_() != null) {
				topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
			}
			if (!collection.isEmpty()) {
				for (MobEffectInstance effectinstance : collection) {
					topping.m_7292_(new MobEffectInstance(effectinstance));
				}
			}
			if(target != null)
				topping.m_6710_(target);
			world.m_7967_(topping);
		} else {
			// Fallback branch, reached when every coin flip or slice check above fails. It uses a
			// different sound and spawns three cheese projectiles.
			this.m_5496_(SoundEvents.f_11780_, 0.5F, 1.0F);
			for(int i = 0; i < 3; i++) {
				MeltyCheeseEntity topping = ((EntityType<MeltyCheeseEntity>) ModEntityTypes.MeltyCheese.get()).m_20615_(this.m_20193_());
				assert topping != null;
				topping.m_20035_(blockpos, 0.0F, 0.0F);
				// m_188503_(3) yields 0 to 2, so each x and z push is -1, 0 or 1, scattering the
				// three cheeses around the pizza while each rises at 0.5.
				topping.m_20334_(-1 + this.f_19796_.m_188503_(3), 0.5, -1 + this.f_19796_.m_188503_(3));
				if(this.m_5647_() != null) {
					topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
				}
				// The cheese gets the pizza as owner and, unlike the other toppings, takes no team
				// target or copied effects.
				topping.setOwner(this);
				world.m_7967_(topping);
			}
		}
		// Reset only when the throw timer is already due, so a hurt-triggered spawn at that moment
		// also uses up the pending throw.
		if(this.timeSinceThrownMinion >= this.minionTime)
			this.timeSinceThrownMinion = 0;
	}

	/**
	 * Throw Minion
	 */
	public void throwMinion() {
		//Minion Creation
		LivingEntity target = this.m_5448_();
		// Same cascade and odds as spawnMinion, and it is likewise called only on the server. The
		// difference is that each non-cheese topping is launched along the pizza's facing instead
		// of popped straight up.
		BlockPos blockpos = this.m_20183_();
		Level world = this.m_20193_();
		Collection<MobEffectInstance> collection = this.m_21220_();

		if(Math.random() >= 0.5 && this.getSlicesLeft() >= 8) {
			this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
			PepperoniEntity topping = ((EntityType<PepperoniEntity>) ModEntityTypes.Pepperoni.get()).m_20615_(this.m_20193_());
			assert topping != null;
			topping.m_20035_(blockpos, 0.0F, 0.0F);
			// Launched with the pizza's x and y rotation, speed 1.5 and spread 1.0, so toppings
			// fly toward where the boss is looking.
			topping.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
			if(this.m_5647_() != null) {
				topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
			}
			if (!collection.isEmpty()) {
				for (MobEffectInstance effectinstance : collection) {
					topping.m_7292_(new MobEffectInstance(effectinstance));
				}
			}
			if(target != null)
				topping.m_6710_(target);
			world.m_7967_(topping);
		} else if(Math.random() >= 0.5 && this.getSlicesLeft() >= 7) {
			this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
			SausageEntity topping = ((EntityType<SausageEntity>) ModEntityTypes.Sausage.get()).m_20615_(this.m_20193_());
			assert topping != null;
			topping.m_20035_(blockpos, 0.0F, 0.0F);
			topping.setSize(3);
			topping.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
			if(this.m_5647_() != null) {
				topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
			}
			if (!collection.isEmpty()) {
				for (MobEffectInstance effectinstance : collection) {
					topping.m_7292_(new MobEffectInstance(effectinstance));
				}
			}
			if(target != null)
				topping.m_6710_(target);
			world.m_7967_(topping);

			topping = ((EntityType<SausageEntity>) ModEntityTypes.Sausage.get()).m_20615_(this.m_20193_());
			assert topping != null;
			topping.m_20035_(blockpos, 0.0F, 0.0F);
			topping.setSize(2);
			topping.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
			if(this.m_5647_() != null) {
				topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
			}
			if (!collection.isEmpty()) {
				for (MobEffectInstance effectinstance : collection) {
					topping.m_7292_(new MobEffectInstance(effectinstance));
				}
			}
			if(target != null)
				topping.m_6710_(target);
			world.m_7967_(topping);

			for(int i = 0; i < 3; i++) {
				topping = ((EntityType<SausageEntity>) ModEntityTypes.Sausage.get()).m_20615_(this.m_20193_());
				assert topping != null;
				topping.m_20035_(blockpos, 0.0F, 0.0F);
				topping.setSize(1);
				topping.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
				if(this.m_5647_() != null) {
					topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
				}
				if (!collection.isEmpty()) {
					for (MobEffectInstance effectinstance : collection) {
						topping.m_7292_(new MobEffectInstance(effectinstance));
					}
				}
				if(target != null)
					topping.m_6710_(target);
				world.m_7967_(topping);
			}
		} else if(Math.random() >= 0.5 && this.getSlicesLeft() >= 6) {
			this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
			MushroomEntity topping = ((EntityType<MushroomEntity>) ModEntityTypes.Mushroom.get()).m_20615_(this.m_20193_());
			assert topping != null;
			topping.m_20035_(blockpos, 0.0F, 0.0F);
			topping.setFake(false);
			topping.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
			if(this.m_5647_() != null) {
				topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
			}
			if (!collection.isEmpty()) {
				for (MobEffectInstance effectinstance : collection) {
					topping.m_7292_(new MobEffectInstance(effectinstance));
				}
			}
			if(target != null)
				topping.m_6710_(target);
			world.m_7967_(topping);

			for(int i = 0; i < 4; i++) {
				MushroomEntity fake = ((EntityType<MushroomEntity>) ModEntityTypes.Mushroom.get()).m_20615_(this.m_20193_());
				assert fake != null;
				fake.m_20035_(blockpos, 0.0F, 0.0F);
				fake.setFake(true);
				fake.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
				if(this.m_5647_() != null) {
					fake.m_9236_().m_6188_().m_6546_(fake.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
				}
				if (!collection.isEmpty()) {
					for (MobEffectInstance effectinstance : collection) {
						fake.m_7292_(new MobEffectInstance(effectinstance));
					}
				}
				if(target != null)
					fake.m_6710_(target);
				world.m_7967_(fake);
			}
		} else if(Math.random() >= 0.5 && this.getSlicesLeft() >= 5) {
			this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
			BaconEntity topping = ((EntityType<BaconEntity>) ModEntityTypes.Bacon.get()).m_20615_(this.m_20193_());
			assert topping != null;
			topping.m_20035_(blockpos, 0.0F, 0.0F);
			topping.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
			if(this.m_5647_() != null) {
				topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
			}
			if (!collection.isEmpty()) {
				for (MobEffectInstance effectinstance : collection) {
					topping.m_7292_(new MobEffectInstance(effectinstance));
				}
			}
			if(target != null)
				topping.m_6710_(target);
			world.m_7967_(topping);
		} else if(Math.random() >= 0.5 && this.getSlicesLeft() >= 4) {
			this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
			PineappleChunkEntity topping = ((EntityType<PineappleChunkEntity>) ModEntityTypes.PineappleChunk.get()).m_20615_(this.m_20193_());
			assert topping != null;
			topping.m_20035_(blockpos, 0.0F, 0.0F);
			topping.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
			if(this.m_5647_() != null) {
				topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
			}
			if (!collection.isEmpty()) {
				for (MobEffectInstance effectinstance : collection) {
					topping.m_7292_(new MobEffectInstance(effectinstance));
				}
			}
			if(target != null)
				topping.m_6710_(target);
			world.m_7967_(topping);
		} else if(Math.random() >= 0.5 && this.getSlicesLeft() >= 3) {
			this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
			OliveEntity topping = ((EntityType<OliveEntity>) ModEntityTypes.Olive.get()).m_20615_(this.m_20193_());
			assert topping != null;
			topping.m_20035_(blockpos, 0.0F, 0.0F);
			topping.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
			if(this.m_5647_() != null) {
				topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
			}
			if (!collection.isEmpty()) {
				for (MobEffectInstance effectinstance : collection) {
					topping.m_7292_(new MobEffectInstance(effectinstance));
				}
			}
			if(target != null)
				topping.m_6710_(target);
			world.m_7967_(topping);
		} else if(Math.random() >= 0.5 && this.getSlicesLeft() >= 2) {
			this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
			PepperEntity topping = ((EntityType<PepperEntity>) ModEntityTypes.Pepper.get()).m_20615_(this.m_20193_());
			assert topping != null;
			topping.m_20035_(blockpos, 0.0F, 0.0F);
			topping.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
			if(this.m_5647_() != null) {
				topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
			}
			if (!collection.isEmpty()) {
				for (MobEffectInstance effectinstance : collection) {
					topping.m_7292_(new MobEffectInstance(effectinstance));
				}
			}
			if(target != null)
				topping.m_6710_(target);
			world.m_7967_(topping);
		} else {
			// The cheese fallback is scattered exactly as in spawnMinion and is not aimed by
			// rotation.
			this.m_5496_(SoundEvents.f_11780_, 0.5F, 1.0F);
			for(int i = 0; i < 3; i++) {
				MeltyCheeseEntity topping = ((EntityType<MeltyCheeseEntity>) ModEntityTypes.MeltyCheese.get()).m_20615_(this.m_20193_());
				assert topping != null;
				topping.m_20035_(blockpos, 0.0F, 0.0F);
				topping.m_20334_(-1 + this.f_19796_.m_188503_(3), 0.5, -1 + this.f_19796_.m_188503_(3));
				if(this.m_5647_() != null) {
					topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
				}
				topping.setOwner(this);
				world.m_7967_(topping);
			}
		}
		// This reset is what spaces throws minionTime ticks apart; without it tick would throw on
		// every tick once the counter had reached 130.
		if(this.timeSinceThrownMinion >= this.minionTime)
			this.timeSinceThrownMinion = 0;
	}

	/**
	 * After normal death handling, drops TAMED_CHEESE only when f_20888_ is set and the game rule
	 * f_46135_ is enabled.
	 */
	@Override
	public void m_6667_(DamageSource cause) {
		super.m_6667_(cause);
		if(this.f_20888_ != null && this.m_9236_().m_46469_().m_46207_(GameRules.f_46135_))
			this.m_19998_((ItemLike) RegistryHandler.TAMED_CHEESE.get());
	}

	/**
	 * Returning false for every distance keeps the boss from despawning when players move away.
	 */
	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

}
