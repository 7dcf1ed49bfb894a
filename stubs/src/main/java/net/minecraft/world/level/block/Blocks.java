// Plain stand-in for Minecraft's Blocks: only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** The vanilla blocks the mod names, plus stone for the ground. Ids of those whose vanilla name is not known are labels. */
public final class Blocks {
    /** AIR */
    public static final Block f_50016_ = register("air", BlockBehaviour.Properties.m_284310_().m_60910_().m_60996_());
    /** STONE */
    public static final Block f_50069_ = register("stone", BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F).m_60999_());
    /** GRASS_BLOCK */
    public static final Block f_50440_ = register("grass_block", BlockBehaviour.Properties.m_284310_().m_60978_(0.6F));
    /** DIRT */
    public static final Block f_50493_ = register("dirt", BlockBehaviour.Properties.m_284310_().m_60978_(0.5F));
    /** COBBLESTONE */
    public static final Block f_50652_ = register("cobblestone", BlockBehaviour.Properties.m_284310_().m_60913_(2.0F, 6.0F).m_60999_());
    /** OAK_PLANKS */
    public static final Block f_50705_ = register("oak_planks", BlockBehaviour.Properties.m_284310_().m_60913_(2.0F, 3.0F));
    /** SCULK */
    public static final Block f_220855_ = register("sculk", BlockBehaviour.Properties.m_284310_().m_60978_(0.2F));
    /** TNT */
    public static final Block f_50077_ = register("tnt", BlockBehaviour.Properties.m_284310_().m_60966_());
    // Copied by the mod's blocks for their settings; each copy then sets its own strength.
    public static final Block f_50011_ = register("f_50011_", BlockBehaviour.Properties.m_284310_().m_60913_(2.0F, 3.0F));
    public static final Block f_50145_ = register("f_50145_", BlockBehaviour.Properties.m_284310_().m_60978_(0.5F));
    public static final Block f_50322_ = register("f_50322_", BlockBehaviour.Properties.m_284310_().m_60913_(5.0F, 6.0F).m_60999_());

    private Blocks() {
    }

    private static Block register(String name, BlockBehaviour.Properties properties) {
        Block block = new Block(properties);
        block.setId(new ResourceLocation("minecraft", name));
        return block;
    }
}
