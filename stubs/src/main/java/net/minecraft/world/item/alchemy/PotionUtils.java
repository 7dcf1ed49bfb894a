// Plain stand-in for Minecraft's PotionUtils: only what this mod calls.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

/** The potion of a stack lives in its tag under "Potion" as the potion's id. */
public final class PotionUtils {
    private PotionUtils() {}

    /** setPotion */
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        ResourceLocation id = Potions.REGISTRY.getKey(potion);
        if (potion == Potions.f_43598_ || id == null) {
            CompoundTag tag = stack.m_41783_();
            if (tag != null) tag.m_128473_("Potion");
        } else {
            stack.m_41784_().m_128359_("Potion", id.toString());
        }
        return stack;
    }

    /** getPotion */
    public static Potion m_43579_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_("Potion")) return Potions.f_43598_;
        ResourceLocation id = ResourceLocation.tryParse(tag.m_128461_("Potion"));
        Potion p = id == null ? null : Potions.REGISTRY.getValue(id);
        return p == null ? Potions.f_43598_ : p;
    }

    /** getMobEffects: fresh copies of the stack's potion effects. */
    public static List<MobEffectInstance> m_43547_(ItemStack stack) {
        List<MobEffectInstance> out = new ArrayList<>();
        // Only the potion's effects; the game also adds the stack's CustomPotionEffects.
        for (MobEffectInstance e : m_43579_(stack).m_43488_()) out.add(new MobEffectInstance(e));
        return out;
    }
}
