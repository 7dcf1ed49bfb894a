/*
 * Builds template-based pieces for the two ice cream shop structures and fills in their data
 * markers during generation. addPiece creates a Piece at a given position and rotation and appends
 * it to the caller's list. Each Piece loads its template by ResourceLocation and applies its
 * rotation. The template name and rotation are written to NBT and read back by the NBT
 * constructors, so a saved piece rebuilds the same template. When markers are processed, two
 * marker names spawn a villager-type entity and any other marker block is removed.
 */
package com.norravan.foodbosses.world.structure;

import com.google.common.collect.ImmutableMap;
import com.norravan.foodbosses.entities.FakeVillagerEntity;
import com.norravan.foodbosses.init.ModEntityTypes;

import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.gen.feature.structure.IStructurePieceType;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.structure.TemplateStructurePiece;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class IceCreamShopPieces {

    public static final ResourceLocation ICECREAMSHOP_SAFE = new ResourceLocation("foodbosses", "icecreamshop_safe");
    public static final ResourceLocation ICECREAMSHOP_TRAP = new ResourceLocation("foodbosses", "icecreamshop_trap");

    /**
     * Per-template offset, rotated with the piece before use; both entries are the zero vector.
     */
    private static final Map<ResourceLocation, BlockPos> OFFSET = ImmutableMap.of(
            ICECREAMSHOP_SAFE, new BlockPos(0, 0, 0),
            ICECREAMSHOP_TRAP, new BlockPos(0, 0, 0));

    /**
     * resourceLocation must be a key of OFFSET, since any other value yields a null offset; random
     * is not read here.
     */
    public static StructurePiece addPiece(ResourceLocation resourceLocation, TemplateManager templateManager, BlockPos pos, Rotation rotation, List<StructurePiece> pieces, Random random) {
        BlockPos offset = OFFSET.get(resourceLocation);
        pos.func_177971_a(offset.func_190942_a(rotation));
        // The new piece is appended to pieces, a list the caller owns and fills in order.
        StructurePiece piece = new Piece(templateManager, resourceLocation, pos, rotation);

        pieces.add(piece);
        return piece; // Return the StructurePiece we created in case another piece is generated based off this piece as reference.
    }

    /**
     * Keeps only the template name and rotation as its own state; the position is held in the
     * inherited field_186178_c.
     */
    public static class Piece extends TemplateStructurePiece {
        protected ResourceLocation resourceLocation;
        protected Rotation field_186169_c;

        public Piece(TemplateManager templateManager, ResourceLocation resourceLocation, BlockPos pos, Rotation rotation) {
            // Fixes the piece type to FeatureHandler.ICECREAMEMPLOYEE, so pieces built here reload
            // through that type's NBT constructor.
            super(FeatureHandler.ICECREAMEMPLOYEE, 0);
            this.resourceLocation = resourceLocation;
            this.field_186178_c = pos;
            this.field_186169_c = rotation;
            // setupPiece must come after the fields are set, since it reads resourceLocation,
            // field_186169_c and field_186178_c.
            this.setupPiece(templateManager);
        }

        public Piece(TemplateManager templateManager, CompoundNBT tagCompound) {
            super(FeatureHandler.ICECREAMEMPLOYEE, tagCompound);
            this.resourceLocation = new ResourceLocation(tagCompound.func_74779_i("Template"));
            // Rotation.valueOf throws IllegalArgumentException for any name that is not a Rotation
            // constant, so a bad "Rot" value stops the load.
            this.field_186169_c = Rotation.valueOf(tagCompound.func_74779_i("Rot"));
            this.setupPiece(templateManager);
        }

        /**
         * Same as the first constructor but with a caller-chosen piece type, so other piece types
         * can reuse this class.
         */
        public Piece(IStructurePieceType structurePieceType, TemplateManager templateManager, ResourceLocation resourceLocation, BlockPos pos, Rotation rotation) {
            super(structurePieceType, 0);
            this.resourceLocation = resourceLocation;
            this.field_186178_c = pos;
            this.field_186169_c = rotation;
            this.setupPiece(templateManager);
        }

        /**
         * NBT counterpart of the constructor above, reading the same "Template" and "Rot" keys.
         */
        public Piece(IStructurePieceType structurePieceType, TemplateManager templateManager, CompoundNBT tagCompound) {
            super(structurePieceType, tagCompound);
            this.resourceLocation = new ResourceLocation(tagCompound.func_74779_i("Template"));
            this.field_186169_c = Rotation.valueOf(tagCompound.func_74779_i("Rot"));
            this.setupPiece(templateManager);
        }

        // Loads the template and sets it up with the piece's rotation.
        private void setupPiece(TemplateManager templateManager) {
            // The template itself is never saved; every constructor reloads it here from its name,
            // which is why the NBT constructors call this too.
            Template template = templateManager.func_200220_a(this.resourceLocation);
            // Only rotation varies and mirroring stays off, so the saved rotation alone is enough
            // to rebuild the same layout.
            PlacementSettings placementsettings = (new PlacementSettings()).func_186220_a(this.field_186169_c).func_186214_a(Mirror.NONE);
            this.func_186173_a(template, this.field_186178_c, placementsettings);
        }

        @Override
        protected void func_143011_b(CompoundNBT tagCompound) {
            super.func_143011_b(tagCompound);
            tagCompound.func_74778_a("Template", this.resourceLocation.toString()); // Save the template name and rotation so the piece can be loaded again
            // name() pairs with Rotation.valueOf in the NBT constructors, so a save and load
            // yields the same constant.
            tagCompound.func_74778_a("Rot", this.field_186169_c.name());
        }

        // If you used a Data Structure Block in your structure, this method handles what to do when the block is loaded
        protected void func_186175_a(String function, BlockPos pos, IServerWorld worldIn, Random rand, MutableBoundingBox sbb) {
            // Marker names are matched exactly and case-sensitively; the marker block is replaced
            // before spawning so the entity does not share its space with it.
            if ("icecreamemployee_safe".equals(function)) {
                this.setBlockState(worldIn, pos, Blocks.field_150350_a.func_176223_P());
                VillagerEntity villagerentity = new VillagerEntity(EntityType.field_200756_av, worldIn.func_201672_e());
                // Adding 0.5 to x and z centers the entity in the marker block, e.g. a marker at
                // (10, 64, -3) puts it at (10.5, 64, -2.5).
                villagerentity.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
                // Runs after positioning, so the difficulty is taken at the marker's position; the
                // spawn reason is STRUCTURE.
                villagerentity.func_213386_a(worldIn, worldIn.func_175649_E(villagerentity.func_233580_cy_()), SpawnReason.STRUCTURE, null, null);
                worldIn.func_217376_c(villagerentity);
            } else if ("icecreamemployee_trap".equals(function)) {
                this.setBlockState(worldIn, pos, Blocks.field_150350_a.func_176223_P());
                // Mirrors the safe branch but creates the mod's FakeVillager type from
                // ModEntityTypes.
                FakeVillagerEntity villagerentity = new FakeVillagerEntity(ModEntityTypes.FakeVillager.get(), worldIn.func_201672_e());
                villagerentity.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
                villagerentity.func_213386_a(worldIn, worldIn.func_175649_E(villagerentity.func_233580_cy_()), SpawnReason.STRUCTURE, null, null);
                worldIn.func_217376_c(villagerentity);
            } else {
                // If it's not any of the data markers above, remove the block just to be safe.
                worldIn.func_217377_a(pos, false);
            }
        }

        /**
         * Places blockstateIn at pos after handling any fluid already there: a non-empty fluid is
         * passed to func_205219_F_ with value 0, and a state that has field_208198_y gets it set
         * to true before placement.
         */
        protected void setBlockState(IServerWorld worldIn, BlockPos pos, BlockState blockstateIn) {
            FluidState fluidstate = worldIn.func_204610_c(pos);
            if (!fluidstate.func_206888_e()) {
                worldIn.func_205219_F_().func_205360_a(pos, fluidstate.func_206886_c(), 0);
                if (blockstateIn.func_235901_b_(BlockStateProperties.field_208198_y)) {
                    blockstateIn = blockstateIn.func_206870_a(BlockStateProperties.field_208198_y, true);
                }
            }

            worldIn.func_180501_a(pos, blockstateIn, 2);
        }
    }
}
