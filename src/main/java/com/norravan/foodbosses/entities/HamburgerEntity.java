/*
 * Models a hamburger as a stack of entities of this one class, each piece tagged with a synced
 * ingredient number from 1 to 7 that checkIngredients turns into seven synced flags, one per
 * layer. A type-1 piece that still has its spawn flag set builds a whole stack on its next update:
 * addIngredients creates new pieces and mounts each one on the piece below it. Players can add
 * single layers by using a matching ingredient item on any piece. Only the type number and the
 * spawn flag are written to and read from saved data; the seven flags are rebuilt from the type on
 * every update.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.entities.ai.goal.HamburgerTemptGoal;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.RegistryHandler;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/**
 * The unnamed base class supplies the inherited behaviour and the TARGET_ENTITIES filter used by
 * the third target goal.
 */
public class HamburgerEntity extends AbstractUnhealthyFood
{
    // Data Parameters (DataWatchers)
    private static final EntityDataAccessor<Integer> BURGER_INGREDIENT = SynchedEntityData.m_135353_(HamburgerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Starts true, so a fresh type-1 piece builds a stack once; it is cleared on every piece
     * created here so the new pieces never build stacks of their own.
     */
    private static final EntityDataAccessor<Boolean> SPAWNED_INGREDIENTS = SynchedEntityData.m_135353_(HamburgerEntity.class, EntityDataSerializers.f_135035_);
    /**
     * This flag and the six below are derived, not stored: checkIngredients sets at most one of
     * them true from the ingredient number on each update.
     */
    private static final EntityDataAccessor<Boolean> IS_BOTTOM_BUN = SynchedEntityData.m_135353_(HamburgerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_BURGER = SynchedEntityData.m_135353_(HamburgerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_ONION = SynchedEntityData.m_135353_(HamburgerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_TOMATO = SynchedEntityData.m_135353_(HamburgerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_CHEESE = SynchedEntityData.m_135353_(HamburgerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_LETTUCE = SynchedEntityData.m_135353_(HamburgerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_TOP_BUN = SynchedEntityData.m_135353_(HamburgerEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Accepts all seven ingredient items, so the tempt goal reacts to any layer a player could add
     * by hand.
     */
    public static final Ingredient TEMPTATION_ITEMS = Ingredient.m_43929_(RegistryHandler.HAMBURGER_BOTTOMBUN.get(), RegistryHandler.HAMBURGER_TOPBUN.get(), RegistryHandler.HAMBURGER_PATTY.get(),  RegistryHandler.HAMBURGER_ONION.get(),  RegistryHandler.HAMBURGER_TOMATO.get(),  RegistryHandler.HAMBURGER_LETTUCE.get(),  RegistryHandler.HAMBURGER_CHEESE.get());

    public HamburgerEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn)
    {
        super(type, worldIn);
    }

    /**
     * Movement goals by priority: floating first, then following a player who holds an ingredient,
     * then melee, wandering and looking around; a lower number takes precedence.
     */
    @Override
    protected void m_8099_()
    {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new HamburgerTemptGoal(this, 1.0D, TEMPTATION_ITEMS, false));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // Retaliates against whoever hurt it, except entities of the two excluded classes, so food
        // and toy mobs do not start fights with each other through this goal.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class)).m_26044_(new Class[0]));
        // Players are picked before any other target; both false arguments are passed the same way
        // to the next goal.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        // Other living entities are only considered if the inherited TARGET_ENTITIES filter
        // accepts them; the 10 is passed as the check interval argument.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
    }

    /**
     * Picks a height offset per ingredient type: 0.05 for types 3, 5 and 6, 0.25 for type 2, 0.15
     * for type 4, and for any other value (including buns 1 and 7) the height from m_20206_ minus
     * 0.05. For example, a type-4 piece yields 0.15 whatever its height.
     */
    public double m_6048_()
    {
        if (this.getIngredientType() == 3 || this.getIngredientType() == 5 || this.getIngredientType() == 6)
        {
            return (double)0.05F;
        }
        else
        {
            if (this.getIngredientType() == 2)
            {
                return (double)0.25F;
            }
            else
            {
                if (this.getIngredientType() == 4)
                {
                    return (double)0.15F;
                }
                else
                    return (double)(this.m_20206_() - 0.05F);
            }
        }
    }

    /**
     * Starts from the Monster base builder and overrides four attributes with 0.3, 1.0, 25.0 and
     * 50.0; the caller must register this builder for the entity type.
     */
    public static AttributeSupplier.Builder createAttributes()
    {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22276_, 25.0D)
                .m_22268_(Attributes.f_22277_, 50.0D);
    }

    /**
     * Defaults: ingredient type 1 with the spawn flag on, and all seven layer flags off until the
     * first update runs checkIngredients.
     */
    @Override
    protected void m_8097_()
    {
        super.m_8097_();
        this.f_19804_.m_135372_(BURGER_INGREDIENT, 1);
        this.f_19804_.m_135372_(SPAWNED_INGREDIENTS, true);
        this.f_19804_.m_135372_(IS_BOTTOM_BUN, false);
        this.f_19804_.m_135372_(IS_BURGER, false);
        this.f_19804_.m_135372_(IS_ONION, false);
        this.f_19804_.m_135372_(IS_TOMATO, false);
        this.f_19804_.m_135372_(IS_CHEESE, false);
        this.f_19804_.m_135372_(IS_LETTUCE, false);
        this.f_19804_.m_135372_(IS_TOP_BUN, false);
    }

    /**
     * Saves only the type number and the spawn flag under these two keys; the layer flags need no
     * saving because they are derived from the type.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("ingredientType", this.f_19804_.m_135370_(BURGER_INGREDIENT));
        compound.m_128379_("isSpawnWithToppings", this.f_19804_.m_135370_(SPAWNED_INGREDIENTS));
    }

    /**
     * Each key is applied only if it is present and passes the type check; otherwise the default
     * stays. A tag missing both keys therefore leaves type 1 with the spawn flag on, and that
     * piece builds a new stack on its next update.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128425_("ingredientType", 99)) {
            this.setIngredientType(compound.m_128448_("ingredientType"));
        }

        if (compound.m_128425_("isSpawnWithToppings", 99)) {
            this.setSpawnedWithIngredients(compound.m_128471_("isSpawnWithToppings"));
        }
    }

    /**
     * Runs the inherited update first, then the one-time stack build, then refreshes the layer
     * flags, so the flags always match the type that was current at the end of this call.
     */
    @Override
    public void m_8107_()
    {
        super.m_8107_();
        // Only a type-1 piece that has not yet built its stack qualifies; every piece created in
        // this class gets the flag cleared, so a stack cannot trigger further stacks.
        if (this.getIngredientType() == 1 && this.isSpawnedWithIngredients() == true)
        {
            this.addIngredients();
            // Cleared right after building so the next update does not build a second stack on top
            // of the first.
            this.setSpawnedWithIngredients(false);
        }
        // Called on every update, so a type changed by a setter or by loading is reflected in the
        // flags by the end of the same update.
        this.checkIngredients();
    }

    public boolean m_6126_()
    {
        return true;
    }

    // Getters and Setters
    public void setIngredientType(int type)
    {
        // Writing synced data lets every viewer of the entity receive the new type; the layer
        // flags follow once checkIngredients runs.
        this.f_19804_.m_135381_(BURGER_INGREDIENT, type);
    }

    public int getIngredientType()
    {
        return this.f_19804_.m_135370_(BURGER_INGREDIENT);
    }

    public void setSpawnedWithIngredients(boolean set)
    {
        this.f_19804_.m_135381_(SPAWNED_INGREDIENTS, set);
    }

    public boolean isSpawnedWithIngredients()
    {
        return this.f_19804_.m_135370_(SPAWNED_INGREDIENTS);
    }

    /**
     * Read-only views of the derived flags; there are no setters, since checkIngredients is the
     * only writer.
     */
    public boolean isBottomBun()
    {
        return this.f_19804_.m_135370_(IS_BOTTOM_BUN);
    }
    public boolean isBurger()
    {
        return this.f_19804_.m_135370_(IS_BURGER);
    }
    public boolean isOnion()
    {
        return this.f_19804_.m_135370_(IS_ONION);
    }
    public boolean isTomato()
    {
        return this.f_19804_.m_135370_(IS_TOMATO);
    }
    public boolean isCheese()
    {
        return this.f_19804_.m_135370_(IS_CHEESE);
    }
    public boolean isLettuce()
    {
        return this.f_19804_.m_135370_(IS_LETTUCE);
    }
    public boolean isTopBun()
    {
        return this.f_19804_.m_135370_(IS_TOP_BUN);
    }

    /**
     * Maps 1 to bottom bun, 2 to burger, 3 to onion, 4 to tomato, 5 to lettuce, 6 to cheese and 7
     * to top bun, setting the matching flag true and the other six false. A value outside 1 to 7,
     * such as 0, leaves all seven false.
     */
    public void checkIngredients()
    {
        if (this.getIngredientType() == 1)
        {
            this.f_19804_.m_135381_(IS_BOTTOM_BUN, true);
        }
        else
        {
            this.f_19804_.m_135381_(IS_BOTTOM_BUN, false);
        }
        if (this.getIngredientType() == 2)
        {
            this.f_19804_.m_135381_(IS_BURGER, true);
        }
        else
        {
            this.f_19804_.m_135381_(IS_BURGER, false);
        }
        if (this.getIngredientType() == 3)
        {
            this.f_19804_.m_135381_(IS_ONION, true);
        }
        else
        {
            this.f_19804_.m_135381_(IS_ONION, false);
        }
        if (this.getIngredientType() == 4)
        {
            this.f_19804_.m_135381_(IS_TOMATO, true);
        }
        else
        {
            this.f_19804_.m_135381_(IS_TOMATO, false);
        }
        if (this.getIngredientType() == 5)
        {
            this.f_19804_.m_135381_(IS_LETTUCE, true);
        }
        else
        {
            this.f_19804_.m_135381_(IS_LETTUCE, false);
        }
        if (this.getIngredientType() == 6)
        {
            this.f_19804_.m_135381_(IS_CHEESE, true);
        }
        else
        {
            this.f_19804_.m_135381_(IS_CHEESE, false);
        }
        if (this.getIngredientType() == 7)
        {
            this.f_19804_.m_135381_(IS_TOP_BUN, true);
        }
        else
        {
            this.f_19804_.m_135381_(IS_TOP_BUN, false);
        }
    }

    /**
     * Builds a stack above this piece at its block position, with each new piece mounted on the
     * one created just before it. Nothing happens when f_46443_ is true, so pieces are created
     * only on the server side.
     */
    public void addIngredients()
    {
        BlockPos blockPos =  this.m_20183_();
        // The whole stack is built under this one check; on the other side the call has no effect,
        // although the update still clears the spawn flag.
        if (!this.m_9236_().f_46443_)
        {
            // A draw of 0 from bound 15, about one time in fifteen, builds the tall stack; any of
            // the other fourteen results builds the short one.
            if (this.m_9236_().m_213780_().m_188503_(15) == 0)
            {
                // Tall stack from bottom to top: lettuce, burger, cheese, tomato, onion, a second
                // bottom bun, then lettuce, burger, cheese, tomato, onion again and a top bun,
                // eleven new pieces on top of this one.
                HamburgerEntity lettuce1 = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(this.m_20193_());
                assert lettuce1 != null;
                lettuce1.setIngredientType(5);
                lettuce1.m_20035_(blockPos, 0.0F, 0.0F);
                // The first layer mounts on this piece itself; each later layer mounts on the
                // piece created just before it, which gives the fixed layer order.
                lettuce1.m_20329_(this);
                // Each piece gets its own value from Mth.m_14002_ before it is added, so the
                // eleven pieces do not share one.
                lettuce1.m_20084_(Mth.m_14002_());
                // Type 5 alone would never trigger a build, but clearing the flag keeps saved data
                // from marking this piece as an unbuilt stack.
                lettuce1.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(lettuce1);

                HamburgerEntity burger1 = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(this.m_20193_());
                assert burger1 != null;
                burger1.setIngredientType(2);
                burger1.m_20035_(blockPos, 0.0F, 0.0F);
                burger1.m_20329_(lettuce1);
                burger1.m_20084_(Mth.m_14002_());
                burger1.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(burger1);

                HamburgerEntity cheese1 = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(this.m_20193_());
                assert cheese1 != null;
                cheese1.setIngredientType(6);
                cheese1.m_20035_(blockPos, 0.0F, 0.0F);
                cheese1.m_20329_(burger1);
                cheese1.m_20084_(Mth.m_14002_());
                cheese1.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(cheese1);

                HamburgerEntity tomato1 = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(this.m_20193_());
                assert tomato1 != null;
                tomato1.setIngredientType(4);
                tomato1.m_20035_(blockPos, 0.0F, 0.0F);
                tomato1.m_20329_(cheese1);
                tomato1.m_20084_(Mth.m_14002_());
                tomato1.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(tomato1);

                HamburgerEntity onion1 = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(this.m_20193_());
                assert onion1 != null;
                onion1.setIngredientType(3);
                onion1.m_20035_(blockPos, 0.0F, 0.0F);
                onion1.m_20329_(tomato1);
                onion1.m_20084_(Mth.m_14002_());
                onion1.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(onion1);

                // This middle bun has type 1, the same type that triggers a build, so clearing its
                // flag below is what stops it from growing a second stack of its own on its next
                // update.
                HamburgerEntity bottombun2 = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(this.m_20193_());
                assert bottombun2 != null;
                bottombun2.setIngredientType(1);
                bottombun2.m_20035_(blockPos, 0.0F, 0.0F);
                bottombun2.m_20329_(onion1);
                bottombun2.m_20084_(Mth.m_14002_());
                bottombun2.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(bottombun2);

                HamburgerEntity lettuce2 = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(this.m_20193_());
                assert lettuce2 != null;
                lettuce2.setIngredientType(5);
                lettuce2.m_20035_(blockPos, 0.0F, 0.0F);
                lettuce2.m_20329_(bottombun2);
                lettuce2.m_20084_(Mth.m_14002_());
                lettuce2.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(lettuce2);

                HamburgerEntity burger2 = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(this.m_20193_());
                assert burger2 != null;
                burger2.setIngredientType(2);
                burger2.m_20035_(blockPos, 0.0F, 0.0F);
                burger2.m_20329_(lettuce2);
                burger2.m_20084_(Mth.m_14002_());
                burger2.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(burger2);

                HamburgerEntity cheese2 = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(this.m_20193_());
                assert cheese2 != null;
                cheese2.setIngredientType(6);
                cheese2.m_20035_(blockPos, 0.0F, 0.0F);
                cheese2.m_20329_(burger2);
                cheese2.m_20084_(Mth.m_14002_());
                cheese2.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(cheese2);

                HamburgerEntity tomato2 = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(this.m_20193_());
                assert tomato2 != null;
                tomato2.setIngredientType(4);
                tomato2.m_20035_(blockPos, 0.0F, 0.0F);
                tomato2.m_20329_(cheese2);
                tomato2.m_20084_(Mth.m_14002_());
                tomato2.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(tomato2);

                HamburgerEntity onion2 = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(this.m_20193_());
                assert onion2 != null;
                onion2.setIngredientType(3);
                onion2.m_20035_(blockPos, 0.0F, 0.0F);
                onion2.m_20329_(tomato2);
                onion2.m_20084_(Mth.m_14002_());
                onion2.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(onion2);

                // The top bun mounts last, on the second onion, and closes the tall stack.
                HamburgerEntity topbun = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(this.m_20193_());
                assert topbun != null;
                topbun.setIngredientType(7);
                topbun.m_20035_(blockPos, 0.0F, 0.0F);
                topbun.m_20329_(onion2);
                topbun.m_20084_(Mth.m_14002_());
                topbun.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(topbun);
            }
            else
            {
                // Short stack from bottom to top: lettuce, burger, cheese, tomato, onion and a top
                // bun, six new pieces using the same mounting chain as the tall branch.
                HamburgerEntity lettuce1 = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(this.m_20193_());
                assert lettuce1 != null;
                lettuce1.setIngredientType(5);
                lettuce1.m_20035_(blockPos, 0.0F, 0.0F);
                lettuce1.m_20329_(this);
                lettuce1.m_20084_(Mth.m_14002_());
                lettuce1.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(lettuce1);

                HamburgerEntity burger1 = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(this.m_20193_());
                assert burger1 != null;
                burger1.setIngredientType(2);
                burger1.m_20035_(blockPos, 0.0F, 0.0F);
                burger1.m_20329_(lettuce1);
                burger1.m_20084_(Mth.m_14002_());
                burger1.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(burger1);

                HamburgerEntity cheese1 = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(this.m_20193_());
                assert cheese1 != null;
                cheese1.setIngredientType(6);
                cheese1.m_20035_(blockPos, 0.0F, 0.0F);
                cheese1.m_20329_(burger1);
                cheese1.m_20084_(Mth.m_14002_());
                cheese1.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(cheese1);

                HamburgerEntity tomato1 = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(this.m_20193_());
                assert tomato1 != null;
                tomato1.setIngredientType(4);
                tomato1.m_20035_(blockPos, 0.0F, 0.0F);
                tomato1.m_20329_(cheese1);
                tomato1.m_20084_(Mth.m_14002_());
                tomato1.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(tomato1);

                HamburgerEntity onion1 = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(this.m_20193_());
                assert onion1 != null;
                onion1.setIngredientType(3);
                onion1.m_20035_(blockPos, 0.0F, 0.0F);
                onion1.m_20329_(tomato1);
                onion1.m_20084_(Mth.m_14002_());
                onion1.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(onion1);

                // The top bun here mounts on the first onion, since this branch has no second set.
                HamburgerEntity topbun = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(this.m_20193_());
                assert topbun != null;
                topbun.setIngredientType(7);
                topbun.m_20035_(blockPos, 0.0F, 0.0F);
                topbun.m_20329_(onion1);
                topbun.m_20084_(Mth.m_14002_());
                topbun.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(topbun);
            }
        }
    }

    /**
     * Using a piece with one of the seven ingredient items mounts a single new piece of the
     * matching type directly on the piece that was clicked. Any other item, or any call where
     * m_5776_ is true, falls through to the inherited handling.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand)
    {
        ItemStack itemstack = player.m_21120_(hand);
        BlockPos blockPos = this.m_20183_();
        // Items are compared by identity with the registered objects. The item mapping is bottom
        // bun 1, patty 2, onion 3, tomato 4, lettuce 5, cheese 6, top bun 7, the same numbers
        // checkIngredients uses.
        if (itemstack.m_41720_() == RegistryHandler.HAMBURGER_BOTTOMBUN.get())
        {
            // Pitch is a random float times 0.4 plus 0.8, so it lies between 0.8 and 1.2; the
            // sound plays on both sides before the side check.
            this.m_9236_().m_6263_(player, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12019_, this.m_5720_(), 1.0F, this.f_19796_.m_188501_() * 0.4F + 0.8F);
            // When m_5776_ is true the branch skips creating a piece and does not return, so
            // control reaches the inherited handler at the end.
            if (!this.m_9236_().m_5776_())
            {
                HamburgerEntity hamburgerEntity = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(player.m_20193_());
                assert hamburgerEntity != null;
                hamburgerEntity.setIngredientType(1);
                hamburgerEntity.m_20035_(blockPos, 0.0F, 0.0F);
                // Mounts the new layer on the clicked piece, not on the top of the stack, so
                // clicking a lower piece places the new layer directly on that piece.
                hamburgerEntity.m_20329_(this);
                // Cleared so that a bottom bun added this way, type 1, does not build a full stack
                // of its own on its next update.
                hamburgerEntity.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(hamburgerEntity);
                // The result is built from f_46443_ of this level; this point is only reached on
                // the side that just spawned the piece.
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
        else if (itemstack.m_41720_() == RegistryHandler.HAMBURGER_PATTY.get())
        {
            this.m_9236_().m_6263_(player, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12019_, this.m_5720_(), 1.0F, this.f_19796_.m_188501_() * 0.4F + 0.8F);
            if (!this.m_9236_().m_5776_())
            {
                HamburgerEntity hamburgerEntity = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(player.m_20193_());
                assert hamburgerEntity != null;
                hamburgerEntity.setIngredientType(2);
                hamburgerEntity.m_20035_(blockPos, 0.0F, 0.0F);
                hamburgerEntity.m_20329_(this);
                hamburgerEntity.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(hamburgerEntity);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
        else if (itemstack.m_41720_() == RegistryHandler.HAMBURGER_ONION.get())
        {
            this.m_9236_().m_6263_(player, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12019_, this.m_5720_(), 1.0F, this.f_19796_.m_188501_() * 0.4F + 0.8F);
            if (!this.m_9236_().m_5776_())
            {
                HamburgerEntity hamburgerEntity = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(player.m_20193_());
                assert hamburgerEntity != null;
                hamburgerEntity.setIngredientType(3);
                hamburgerEntity.m_20035_(blockPos, 0.0F, 0.0F);
                hamburgerEntity.m_20329_(this);
                hamburgerEntity.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(hamburgerEntity);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
        else if (itemstack.m_41720_() == RegistryHandler.HAMBURGER_TOMATO.get())
        {
            this.m_9236_().m_6263_(player, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12019_, this.m_5720_(), 1.0F, this.f_19796_.m_188501_() * 0.4F + 0.8F);
            if (!this.m_9236_().m_5776_())
            {
                HamburgerEntity hamburgerEntity = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(player.m_20193_());
                assert hamburgerEntity != null;
                hamburgerEntity.setIngredientType(4);
                hamburgerEntity.m_20035_(blockPos, 0.0F, 0.0F);
                hamburgerEntity.m_20329_(this);
                hamburgerEntity.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(hamburgerEntity);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
        else if (itemstack.m_41720_() == RegistryHandler.HAMBURGER_LETTUCE.get())
        {
            this.m_9236_().m_6263_(player, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12019_, this.m_5720_(), 1.0F, this.f_19796_.m_188501_() * 0.4F + 0.8F);
            if (!this.m_9236_().m_5776_())
            {
                HamburgerEntity hamburgerEntity = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(player.m_20193_());
                assert hamburgerEntity != null;
                hamburgerEntity.setIngredientType(5);
                hamburgerEntity.m_20035_(blockPos, 0.0F, 0.0F);
                hamburgerEntity.m_20329_(this);
                hamburgerEntity.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(hamburgerEntity);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
        else if (itemstack.m_41720_() == RegistryHandler.HAMBURGER_CHEESE.get())
        {
            this.m_9236_().m_6263_(player, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12019_, this.m_5720_(), 1.0F, this.f_19796_.m_188501_() * 0.4F + 0.8F);
            if (!this.m_9236_().m_5776_())
            {
                HamburgerEntity hamburgerEntity = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(player.m_20193_());
                assert hamburgerEntity != null;
                hamburgerEntity.setIngredientType(6);
                hamburgerEntity.m_20035_(blockPos, 0.0F, 0.0F);
                hamburgerEntity.m_20329_(this);
                hamburgerEntity.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(hamburgerEntity);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
        else if (itemstack.m_41720_() == RegistryHandler.HAMBURGER_TOPBUN.get())
        {
            this.m_9236_().m_6263_(player, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12019_, this.m_5720_(), 1.0F, this.f_19796_.m_188501_() * 0.4F + 0.8F);
            if (!this.m_9236_().m_5776_())
            {
                HamburgerEntity hamburgerEntity = (HamburgerEntity) ModEntityTypes.Hamburger.get().m_20615_(player.m_20193_());
                assert hamburgerEntity != null;
                hamburgerEntity.setIngredientType(7);
                hamburgerEntity.m_20035_(blockPos, 0.0F, 0.0F);
                hamburgerEntity.m_20329_(this);
                hamburgerEntity.setSpawnedWithIngredients(false);
                this.m_9236_().m_7967_(hamburgerEntity);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
        // Reached for items that match none of the seven ingredients and for every call on the
        // side where m_5776_ is true.
        return super.m_6071_(player, hand);
    }
    /**
     * Answers false whatever the distance to the closest player.
     */
    public boolean m_6785_(double distanceToClosestPlayer)
    {
        return false;
    }

    /**
     * The inherited handling runs first; afterwards only a type-6 piece can drop an extra item.
     */
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        // The extra drop is spawned only while the game rule f_46135_ is on; with it off the
        // cheese piece drops nothing extra.
        if (this.getIngredientType() == 6 && this.m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
            this.m_19998_(RegistryHandler.CHEESE_SLICE.get());
        }
    }
}
