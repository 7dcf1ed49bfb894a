// Plain stand-in for Minecraft's BlockTags: only what this mod calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13106_ = create("logs");

    private BlockTags() {
    }

    private static TagKey<Block> create(String name) {
        return new TagKey<>(new ResourceLocation("minecraft", "block"), new ResourceLocation("minecraft", name));
    }
}
