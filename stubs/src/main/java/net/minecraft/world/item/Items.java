// Plain stand-in for Minecraft's Items: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the mod names, and two block items for the example host, registered under their minecraft: ids. */
public final class Items {
    /** SNOWBALL */
    public static final Item f_42452_ = register("snowball", new Item(new Item.Properties().m_41487_(16)));
    /** SPLASH_POTION */
    public static final Item f_42736_ = register("splash_potion", new Item(new Item.Properties().m_41487_(1)));
    /** SHIELD (for shield disabling) */
    public static final Item f_42740_ = register("shield", new ShieldItem(new Item.Properties().m_41487_(1)));
    /** ELYTRA (ElytraLayer draws wings while it is in the chest slot) */
    public static final Item f_42741_ = register("elytra", new Item(new Item.Properties().m_41487_(1)));
    /** COBBLESTONE and OAK_PLANKS, to place the blocks the lunchland convert shot turns into cookie and gingerbread */
    public static final Item f_42594_ = register("cobblestone", new BlockItem(Blocks.f_50652_, new Item.Properties()));
    public static final Item f_42647_ = register("oak_planks", new BlockItem(Blocks.f_50705_, new Item.Properties()));

    private Items() {}

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
