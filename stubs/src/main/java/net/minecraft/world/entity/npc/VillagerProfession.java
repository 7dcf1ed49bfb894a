// Plain stand-in for Minecraft's VillagerProfession: only what this mod calls.
package net.minecraft.world.entity.npc;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableSet;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public record VillagerProfession(String name, Predicate<Holder<PoiType>> heldJobSite,
        Predicate<Holder<PoiType>> acquirableJobSite, ImmutableSet<Item> requestedItems,
        ImmutableSet<Block> secondaryPoi, @Nullable SoundEvent workSound) {
    /** The tag of the job-site POI types an unemployed villager may claim (PoiTypeTags.ACQUIRABLE_JOB_SITE). */
    public static final TagKey<PoiType> ACQUIRABLE_JOB_SITE = new TagKey<>(new ResourceLocation("minecraft", "point_of_interest_type"), new ResourceLocation("minecraft", "acquirable_job_site"));
    /** NONE: holds no job site and may claim any POI in {@link #ACQUIRABLE_JOB_SITE}. */
    public static final VillagerProfession f_35585_ = new VillagerProfession("none", h -> false, h -> h.m_203656_(ACQUIRABLE_JOB_SITE), ImmutableSet.of(), ImmutableSet.of(), null);

    @Override
    public String toString() {
        return name;
    }
}
