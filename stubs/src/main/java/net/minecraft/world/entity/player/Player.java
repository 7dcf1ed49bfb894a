// Plain stand-in for Minecraft's Player: only what this mod calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private final List<Component> messages = new ArrayList<>();
    private boolean creative;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Beyond the living-entity tick only the cooldown clock advances; the game's player tick
        // does much more.
        cooldowns.m_41518_();
    }

    /** Invulnerable players (creative) are hurt only by the void and /kill. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (abilities.f_35934_ && !source.m_276093_(DamageTypes.f_268724_) && !source.m_276093_(DamageTypes.f_286979_)) {
            return false;
        }
        // A hit of 0 is no hit for a player: no hurt, no knockback.
        return amount != 0.0F && super.m_6469_(source, amount);
    }

    /** isCreative */
    public boolean m_7500_() {
        return creative;
    }

    /** Switches between creative and survival, with the abilities that go with it. */
    public void setCreative(boolean creative) {
        this.creative = creative;
        abilities.f_35937_ = creative;
        abilities.f_35934_ = creative;
    }

    /** getAbilities */
    public Abilities m_150110_() {
        return abilities;
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** getCooldowns */
    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    /** awardStat */
    public void m_36246_(Stat<?> stat) {
        // Counts every award, whereas the game's base player ignores stats and only its server
        // player records them.
        stats.merge(stat, 1, Integer::sum);
    }

    public int statCount(Stat<?> stat) {
        return stats.getOrDefault(stat, 0);
    }

    /** sendSystemMessage: the player's chat, kept and printed. */
    public void m_213846_(Component message) {
        // Kept in a list and printed to standard output instead of being sent to a client.
        messages.add(message);
        System.out.println("[chat to " + name + "] " + message.getString());
    }

    public List<Component> receivedMessages() {
        return messages;
    }

    /** getName */
    @Override
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    /** getItemBySlot: hands and armor live in the inventory. */
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(armorIndex(slot));
        };
    }

    /** setItemSlot */
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(armorIndex(slot), stack);
        }
    }

    private static int armorIndex(EquipmentSlot slot) {
        return switch (slot) {
            case FEET -> 0;
            case LEGS -> 1;
            case CHEST -> 2;
            default -> 3;
        };
    }

    /** getMainArm */
    @Override
    public HumanoidArm m_5737_() {
        // Always right here, while the game reads the player's chosen main arm from entity data.
        return HumanoidArm.RIGHT;
    }
}
