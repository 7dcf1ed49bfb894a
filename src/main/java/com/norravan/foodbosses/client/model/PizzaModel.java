/*
 * Builds a pizza-shaped EntityModel out of 31 named top-level parts and switches a boolean flag on
 * groups of them according to how many slices a PizzaEntity reports. createBodyLayer defines every
 * part, with four extra crust parts nested under slice5 to slice8, and returns the whole tree
 * together with the values 256 and 256. The constructor takes the root built from that tree and
 * pulls each top-level part into a field by the same name string. m_6973_ sets the flag f_104207_
 * on slices and toppings from getSlicesLeft(), and m_7695_ hands its drawing arguments unchanged
 * to all 31 parts in declaration order.
 */
package com.norravan.foodbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norravan.foodbosses.entities.PizzaEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * T is bounded only by Entity, so any entity type compiles against this model; the slice logic in
 * m_6973_ runs only when the entity passed in is a PizzaEntity at runtime.
 */
public class PizzaModel<T extends Entity> extends EntityModel<T> {
    /**
     * Static key made of the resource location foodbosses:pizza and the layer name main; nothing
     * inside this class reads it.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("foodbosses", "pizza"), "main");
    /**
     * Each of the 31 fields holds one top-level part fetched in the constructor. Fields,
     * createBodyLayer entries and render calls all follow the same order (slice5, bacon1, slice2,
     * …, pepper3), which makes it easier to check that a new part has been added in all three
     * places.
     */
    private final ModelPart slice5;
    private final ModelPart bacon1;
    private final ModelPart slice2;
    private final ModelPart slice1;
    private final ModelPart center;
    private final ModelPart pepperoni1;
    private final ModelPart pepperoni2;
    private final ModelPart pepperoni3;
    private final ModelPart sausage1;
    private final ModelPart sausage2;
    private final ModelPart sausage3;
    private final ModelPart sausage4;
    private final ModelPart slice3;
    private final ModelPart slice4;
    private final ModelPart bacon2;
    private final ModelPart bacon3;
    private final ModelPart slice6;
    private final ModelPart slice7;
    private final ModelPart slice8;
    private final ModelPart pineapple1;
    private final ModelPart pineapple2;
    private final ModelPart mushroom1;
    private final ModelPart mushroom2;
    private final ModelPart mushroom3;
    private final ModelPart olive1;
    private final ModelPart olive2;
    private final ModelPart olive3;
    private final ModelPart olive4;
    private final ModelPart pepper1;
    private final ModelPart pepper2;
    private final ModelPart pepper3;

    /**
     * The 31 strings below are exactly the 31 names given to the root definition in
     * createBodyLayer, so renaming or removing a part there needs the same change here. The
     * lookups are independent of each other, so their order carries no meaning. The four
     * slice5crust_r parts have no field; they stay reachable only through their slice parts.
     */
    public PizzaModel(ModelPart root) {
        this.slice5 = root.m_171324_("slice5");
        this.bacon1 = root.m_171324_("bacon1");
        this.slice2 = root.m_171324_("slice2");
        this.slice1 = root.m_171324_("slice1");
        this.center = root.m_171324_("center");
        this.pepperoni1 = root.m_171324_("pepperoni1");
        this.pepperoni2 = root.m_171324_("pepperoni2");
        this.pepperoni3 = root.m_171324_("pepperoni3");
        this.sausage1 = root.m_171324_("sausage1");
        this.sausage2 = root.m_171324_("sausage2");
        this.sausage3 = root.m_171324_("sausage3");
        this.sausage4 = root.m_171324_("sausage4");
        this.slice3 = root.m_171324_("slice3");
        this.slice4 = root.m_171324_("slice4");
        this.bacon2 = root.m_171324_("bacon2");
        this.bacon3 = root.m_171324_("bacon3");
        this.slice6 = root.m_171324_("slice6");
        this.slice7 = root.m_171324_("slice7");
        this.slice8 = root.m_171324_("slice8");
        this.pineapple1 = root.m_171324_("pineapple1");
        this.pineapple2 = root.m_171324_("pineapple2");
        this.mushroom1 = root.m_171324_("mushroom1");
        this.mushroom2 = root.m_171324_("mushroom2");
        this.mushroom3 = root.m_171324_("mushroom3");
        this.olive1 = root.m_171324_("olive1");
        this.olive2 = root.m_171324_("olive2");
        this.olive3 = root.m_171324_("olive3");
        this.olive4 = root.m_171324_("olive4");
        this.pepper1 = root.m_171324_("pepper1");
        this.pepper2 = root.m_171324_("pepper2");
        this.pepper3 = root.m_171324_("pepper3");
    }

    /**
     * Builds the full part tree in one pass and returns it with the values 256 and 256. Parts
     * added to partdefinition are top-level and get fields; parts added to a slice's
     * PartDefinition sit one level lower under that slice.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // Root definition that receives every top-level part below; only the crust entries are
        // attached elsewhere.
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // slice5 uses a nine-entry cube list that slice6, slice7 and slice8 repeat verbatim. Its
        // pose has only three values (14, 22, 14), while the other three copies get six values
        // each, placing them at the remaining sign combinations of ±14 in the first and third
        // slots.
        PartDefinition slice5 = partdefinition.m_171599_("slice5", CubeListBuilder.m_171558_()
                .m_171514_(126, 17).m_171480_().m_171488_(-8F, -1F, -6F, 21, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 127).m_171480_().m_171488_(1F, -1F, -7F, 4, 3, 1, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 114).m_171480_().m_171488_(-3F, -1F, -8F, 4, 3, 2, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 102).m_171480_().m_171488_(-10F, -1F, -10F, 3, 3, 3, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 87).m_171480_().m_171488_(-9F, -1F, -9F, 6, 3, 6, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 72).m_171480_().m_171488_(-6F, -1F, 5F, 8, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 59).m_171480_().m_171488_(-6F, -1F, 9F, 5, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 46).m_171480_().m_171488_(-7F, -1F, 1F, 14, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 31).m_171480_().m_171488_(-8F, -1F, -2F, 19, 3, 3, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(14.0F, 22.0F, 14.0F));

        // Added to slice5's own definition, not to the root, so its pose (-30, 2, -21 with 0.7854
        // in the fifth slot) is given relative to slice5. slice6, slice7 and slice8 each receive
        // the identical entry under the names r2, r3 and r4.
        slice5.m_171599_("slice5crust_r1", CubeListBuilder.m_171558_()
                .m_171514_(126, 0).m_171480_().m_171488_(-9F, -5F, 41F, 30, 5, 4, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-30F, 2F, -21F, 0.0F, 0.7854F, 0.0F));

        // bacon1, bacon2 and bacon3 share one single-entry list at (126, 151) with identical
        // numbers; only their three pose values differ: (-3, 21, -18), (4, 21, -19) and (0, 21,
        // -6).
        partdefinition.m_171599_("bacon1", CubeListBuilder.m_171558_()
                .m_171514_(126, 151).m_171480_().m_171488_(-2F, -1F, -7F, 3, 1, 7, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-3.0F, 21.0F, -18.0F));

        // slice2 mirrors slice1 along the third coordinate. For example, slice1's entry starting
        // at 9 with a third count of 8 spans 9 to 17; negated, this becomes -17 to -9, and slice2
        // starts that entry at -17 with the same 8. The poses mirror the same way: 10 for slice1,
        // -10 here.
        partdefinition.m_171599_("slice2", CubeListBuilder.m_171558_()
                .m_171514_(64, 66).m_171480_().m_171488_(-4F, -1F, 3F, 8, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(64, 48).m_171480_().m_171488_(-5F, -1F, -1F, 10, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(64, 30).m_171480_().m_171488_(-6F, -1F, -5F, 12, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(64, 15).m_171480_().m_171488_(-7F, -1F, -9F, 14, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(64, 0).m_171480_().m_171488_(-8F, -1F, -17F, 16, 3, 8, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(0, 0).m_171480_().m_171488_(-10F, -3F, -21F, 20, 5, 4, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(0.0F, 22.0F, -10.0F));

        // slice1, slice3 and slice4 share this six-entry list with the same int pairs; slice1
        // alone keeps a three-value pose, (0, 22, 10).
        partdefinition.m_171599_("slice1", CubeListBuilder.m_171558_()
                .m_171514_(64, 66).m_171480_().m_171488_(-4F, -1F, -7F, 8, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(64, 48).m_171480_().m_171488_(-5F, -1F, -3F, 10, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(64, 30).m_171480_().m_171488_(-6F, -1F, 1F, 12, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(64, 15).m_171480_().m_171488_(-7F, -1F, 5F, 14, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(64, 0).m_171480_().m_171488_(-8F, -1F, 9F, 16, 3, 8, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(0, 0).m_171480_().m_171488_(-10F, -3F, 17F, 20, 5, 4, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(0.0F, 22.0F, 10.0F));

        // The -3 offsets in the first and third pose slots are half of the 6 that follows the
        // three zero starts, so this single entry lands around the origin in those two directions.
        // No code in m_6973_ ever sets center's flag.
        partdefinition.m_171599_("center", CubeListBuilder.m_171558_()
                .m_171514_(64, 86).m_171480_().m_171488_(0F, 0F, 0F, 6, 3, 6, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-3.0F, 21.0F, -3.0F));

        // The three pepperoni parts use identical lists at (0, 151) and differ only in position:
        // (9, 20, 15), (16, 20, 8) and (6, 20, 6). They sit at 20 in the second slot, where most
        // other toppings use 21.
        partdefinition.m_171599_("pepperoni1", CubeListBuilder.m_171558_()
                .m_171514_(0, 151).m_171480_().m_171488_(0F, 0F, 0F, 5, 1, 5, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(9.0F, 20.0F, 15.0F));

        partdefinition.m_171599_("pepperoni2", CubeListBuilder.m_171558_()
                .m_171514_(0, 151).m_171480_().m_171488_(0F, 0F, 0F, 5, 1, 5, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(16.0F, 20.0F, 8.0F));

        partdefinition.m_171599_("pepperoni3", CubeListBuilder.m_171558_()
                .m_171514_(0, 151).m_171480_().m_171488_(0F, 0F, 0F, 5, 1, 5, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(6.0F, 20.0F, 6.0F));

        // All four sausage parts share the pair (29, 151), but each has its own counts (4,2,4;
        // 4,1,4; 3,2,3; 2,2,2). Each entry's first and third starts are minus half of its matching
        // counts, e.g. -1.5 for a count of 3.
        partdefinition.m_171599_("sausage1", CubeListBuilder.m_171558_()
                .m_171514_(29, 151).m_171480_().m_171488_(-2F, -2F, -2F, 4, 2, 4, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(23.0F, 21.0F, 4.0F));

        partdefinition.m_171599_("sausage2", CubeListBuilder.m_171558_()
                .m_171514_(29, 151).m_171480_().m_171488_(-2F, -1F, -2F, 4, 1, 4, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(14.0F, 21.0F, 2.0F));

        // The half-unit start of -1.5 pairs with the half-unit pose values 20.5 and -3.5.
        partdefinition.m_171599_("sausage3", CubeListBuilder.m_171558_()
                .m_171514_(29, 151).m_171480_().m_171488_(-1.5F, -2F, -1.5F, 3, 2, 3, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(20.5F, 21.0F, -3.5F));

        partdefinition.m_171599_("sausage4", CubeListBuilder.m_171558_()
                .m_171514_(29, 151).m_171480_().m_171488_(-1F, -2F, -1F, 2, 2, 2, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(6.0F, 21.0F, 0.0F));

        // Same list as slice1, with pose (-10, 22, 0) and -1.5708 in the fifth slot. slice4 below
        // uses +1.5708 at (10, 22, 0). Together with slice1 at (0, 22, 10) and slice2 at (0, 22,
        // -10), this gives four placements of one shape around the origin.
        partdefinition.m_171599_("slice3", CubeListBuilder.m_171558_()
                .m_171514_(64, 66).m_171480_().m_171488_(-4F, -1F, -7F, 8, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(64, 48).m_171480_().m_171488_(-5F, -1F, -3F, 10, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(64, 30).m_171480_().m_171488_(-6F, -1F, 1F, 12, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(64, 15).m_171480_().m_171488_(-7F, -1F, 5F, 14, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(64, 0).m_171480_().m_171488_(-8F, -1F, 9F, 16, 3, 8, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(0, 0).m_171480_().m_171488_(-10F, -3F, 17F, 20, 5, 4, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-10.0F, 22.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

        // Mirror of slice3 in both the first pose value and the sign of the fifth.
        partdefinition.m_171599_("slice4", CubeListBuilder.m_171558_()
                .m_171514_(64, 66).m_171480_().m_171488_(-4F, -1F, -7F, 8, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(64, 48).m_171480_().m_171488_(-5F, -1F, -3F, 10, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(64, 30).m_171480_().m_171488_(-6F, -1F, 1F, 12, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(64, 15).m_171480_().m_171488_(-7F, -1F, 5F, 14, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(64, 0).m_171480_().m_171488_(-8F, -1F, 9F, 16, 3, 8, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(0, 0).m_171480_().m_171488_(-10F, -3F, 17F, 20, 5, 4, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(10.0F, 22.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

        // Same entry as bacon1, shifted to (4, 21, -19).
        partdefinition.m_171599_("bacon2", CubeListBuilder.m_171558_()
                .m_171514_(126, 151).m_171480_().m_171488_(-2F, -1F, -7F, 3, 1, 7, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(4.0F, 21.0F, -19.0F));

        // Same entry as bacon1, at (0, 21, -6), which is much closer to the origin than the other
        // two.
        partdefinition.m_171599_("bacon3", CubeListBuilder.m_171558_()
                .m_171514_(126, 151).m_171480_().m_171488_(-2F, -1F, -7F, 3, 1, 7, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(0.0F, 21.0F, -6.0F));

        // Copy of slice5's nine entries with 3.1416 in the fifth slot and the signs of both 14s
        // flipped to (-14, 22, -14).
        PartDefinition slice6 = partdefinition.m_171599_("slice6", CubeListBuilder.m_171558_()
                .m_171514_(126, 17).m_171480_().m_171488_(-8F, -1F, -6F, 21, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 127).m_171480_().m_171488_(1F, -1F, -7F, 4, 3, 1, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 114).m_171480_().m_171488_(-3F, -1F, -8F, 4, 3, 2, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 102).m_171480_().m_171488_(-10F, -1F, -10F, 3, 3, 3, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 87).m_171480_().m_171488_(-9F, -1F, -9F, 6, 3, 6, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 72).m_171480_().m_171488_(-6F, -1F, 5F, 8, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 59).m_171480_().m_171488_(-6F, -1F, 9F, 5, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 46).m_171480_().m_171488_(-7F, -1F, 1F, 14, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 31).m_171480_().m_171488_(-8F, -1F, -2F, 19, 3, 3, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-14.0F, 22.0F, -14.0F, 0.0F, 3.1416F, 0.0F));

        // Same child entry as slice5crust_r1. Because it is attached to slice6, the identical
        // relative pose is measured from slice6's pose rather than slice5's.
        slice6.m_171599_("slice5crust_r2", CubeListBuilder.m_171558_()
                .m_171514_(126, 0).m_171480_().m_171488_(-9F, -5F, 41F, 30, 5, 4, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-30F, 2F, -21F, 0.0F, 0.7854F, 0.0F));

        // Copy of slice5's list at (14, 22, -14) with 1.5708 in the fifth slot.
        PartDefinition slice7 = partdefinition.m_171599_("slice7", CubeListBuilder.m_171558_()
                .m_171514_(126, 17).m_171480_().m_171488_(-8F, -1F, -6F, 21, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 127).m_171480_().m_171488_(1F, -1F, -7F, 4, 3, 1, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 114).m_171480_().m_171488_(-3F, -1F, -8F, 4, 3, 2, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 102).m_171480_().m_171488_(-10F, -1F, -10F, 3, 3, 3, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 87).m_171480_().m_171488_(-9F, -1F, -9F, 6, 3, 6, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 72).m_171480_().m_171488_(-6F, -1F, 5F, 8, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 59).m_171480_().m_171488_(-6F, -1F, 9F, 5, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 46).m_171480_().m_171488_(-7F, -1F, 1F, 14, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 31).m_171480_().m_171488_(-8F, -1F, -2F, 19, 3, 3, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(14.0F, 22.0F, -14.0F, 0.0F, 1.5708F, 0.0F));

        // Third copy of the crust entry, attached under slice7.
        slice7.m_171599_("slice5crust_r3", CubeListBuilder.m_171558_()
                .m_171514_(126, 0).m_171480_().m_171488_(-9F, -5F, 41F, 30, 5, 4, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-30F, 2F, -21F, 0.0F, 0.7854F, 0.0F));

        // Copy of slice5's list at (-14, 22, 14) with -1.5708 in the fifth slot. Across slices 5
        // to 8, the fifth values are 0, 3.1416, 1.5708 and -1.5708.
        PartDefinition slice8 = partdefinition.m_171599_("slice8", CubeListBuilder.m_171558_()
                .m_171514_(126, 17).m_171480_().m_171488_(-8F, -1F, -6F, 21, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 127).m_171480_().m_171488_(1F, -1F, -7F, 4, 3, 1, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 114).m_171480_().m_171488_(-3F, -1F, -8F, 4, 3, 2, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 102).m_171480_().m_171488_(-10F, -1F, -10F, 3, 3, 3, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 87).m_171480_().m_171488_(-9F, -1F, -9F, 6, 3, 6, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 72).m_171480_().m_171488_(-6F, -1F, 5F, 8, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 59).m_171480_().m_171488_(-6F, -1F, 9F, 5, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 46).m_171480_().m_171488_(-7F, -1F, 1F, 14, 3, 4, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(126, 31).m_171480_().m_171488_(-8F, -1F, -2F, 19, 3, 3, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-14.0F, 22.0F, 14.0F, 0.0F, -1.5708F, 0.0F));

        // Fourth copy of the crust entry, attached under slice8.
        slice8.m_171599_("slice5crust_r4", CubeListBuilder.m_171558_()
                .m_171514_(126, 0).m_171480_().m_171488_(-9F, -5F, 41F, 30, 5, 4, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-30F, 2F, -21F, 0.0F, 0.7854F, 0.0F));

        // The three entries use third-slot starts of 1, -1 and -3. These step by 2, the same as
        // their shared third count, so the entries run end to end, while the first count widens
        // from 2 to 3 to 4. pineapple2 repeats the list at (-10, 21, -9).
        partdefinition.m_171599_("pineapple1", CubeListBuilder.m_171558_()
                .m_171514_(77, 171).m_171480_().m_171488_(-1F, -2F, 1F, 2, 2, 2, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(77, 161).m_171480_().m_171488_(-1.5F, -2F, -1F, 3, 2, 2, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(77, 151).m_171480_().m_171488_(-2F, -2F, -3F, 4, 2, 2, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-17.0F, 21.0F, -14.0F));

        partdefinition.m_171599_("pineapple2", CubeListBuilder.m_171558_()
                .m_171514_(77, 171).m_171480_().m_171488_(-1F, -2F, 1F, 2, 2, 2, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(77, 161).m_171480_().m_171488_(-1.5F, -2F, -1F, 3, 2, 2, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(77, 151).m_171480_().m_171488_(-2F, -2F, -3F, 4, 2, 2, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-10.0F, 21.0F, -9.0F));

        // Two entries per mushroom part: one with counts 5,1,2 at (103, 165) and one with counts
        // 2,1,3 at (103, 151). All three mushroom parts differ only in pose.
        partdefinition.m_171599_("mushroom1", CubeListBuilder.m_171558_()
                .m_171514_(103, 165).m_171480_().m_171488_(-2.5F, -1F, 0F, 5, 1, 2, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(103, 151).m_171480_().m_171488_(-1F, -1F, -3F, 2, 1, 3, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(11.0F, 21.0F, -18.0F));

        partdefinition.m_171599_("mushroom2", CubeListBuilder.m_171558_()
                .m_171514_(103, 165).m_171480_().m_171488_(-2.5F, -1F, 0F, 5, 1, 2, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(103, 151).m_171480_().m_171488_(-1F, -1F, -3F, 2, 1, 3, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(17.0F, 21.0F, -12.0F));

        partdefinition.m_171599_("mushroom3", CubeListBuilder.m_171558_()
                .m_171514_(103, 165).m_171480_().m_171488_(-2.5F, -1F, 0F, 5, 1, 2, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(103, 151).m_171480_().m_171488_(-1F, -1F, -3F, 2, 1, 3, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(9.0F, 21.0F, -9.0F));

        // Each olive combines four entries. Two use counts 1,2,3 at (55, 151) with first-slot
        // starts of -1.5 and 0.5, and two use counts 3,2,1 at (55, 159) with third-slot starts of
        // -1.5 and 0.5. The four pose values place the olives at separate points.
        partdefinition.m_171599_("olive1", CubeListBuilder.m_171558_()
                .m_171514_(55, 151).m_171480_().m_171488_(-1.5F, -1F, -1.5F, 1, 2, 3, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(55, 151).m_171480_().m_171488_(0.5F, -1F, -1.5F, 1, 2, 3, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(55, 159).m_171480_().m_171488_(-1.5F, -1F, -1.5F, 3, 2, 1, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(55, 159).m_171480_().m_171488_(-1.5F, -1F, 0.5F, 3, 2, 1, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-7.5F, 21.0F, 1.5F));

        partdefinition.m_171599_("olive2", CubeListBuilder.m_171558_()
                .m_171514_(55, 151).m_171480_().m_171488_(-1.5F, -1F, -1.5F, 1, 2, 3, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(55, 151).m_171480_().m_171488_(0.5F, -1F, -1.5F, 1, 2, 3, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(55, 159).m_171480_().m_171488_(-1.5F, -1F, -1.5F, 3, 2, 1, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(55, 159).m_171480_().m_171488_(-1.5F, -1F, 0.5F, 3, 2, 1, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-15.5F, 21.0F, -2.5F));

        partdefinition.m_171599_("olive3", CubeListBuilder.m_171558_()
                .m_171514_(55, 151).m_171480_().m_171488_(-1.5F, -1F, -1.5F, 1, 2, 3, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(55, 151).m_171480_().m_171488_(0.5F, -1F, -1.5F, 1, 2, 3, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(55, 159).m_171480_().m_171488_(-1.5F, -1F, -1.5F, 3, 2, 1, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(55, 159).m_171480_().m_171488_(-1.5F, -1F, 0.5F, 3, 2, 1, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-23.5F, 21.0F, -4.5F));

        // olive3 and olive4 share -23.5 in the first slot and differ only in the sign of the
        // third: -4.5 versus 4.5.
        partdefinition.m_171599_("olive4", CubeListBuilder.m_171558_()
                .m_171514_(55, 151).m_171480_().m_171488_(-1.5F, -1F, -1.5F, 1, 2, 3, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(55, 151).m_171480_().m_171488_(0.5F, -1F, -1.5F, 1, 2, 3, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(55, 159).m_171480_().m_171488_(-1.5F, -1F, -1.5F, 3, 2, 1, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(55, 159).m_171480_().m_171488_(-1.5F, -1F, 0.5F, 3, 2, 1, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-23.5F, 21.0F, 4.5F));

        // Each pepper pairs a 2,2,5 entry at (155, 151) with a 1,1,2 entry at (156, 163). The
        // second entry starts at 3 in the third slot, right where the first entry's span of -2
        // plus 5 ends.
        partdefinition.m_171599_("pepper1", CubeListBuilder.m_171558_()
                .m_171514_(155, 151).m_171480_().m_171488_(-1F, -2F, -2F, 2, 2, 5, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(156, 163).m_171480_().m_171488_(-0.5F, -1.5F, 3F, 1, 1, 2, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-10.0F, 21.0F, 9.0F));

        partdefinition.m_171599_("pepper2", CubeListBuilder.m_171558_()
                .m_171514_(155, 151).m_171480_().m_171488_(-1F, -2F, -2F, 2, 2, 5, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(156, 163).m_171480_().m_171488_(-0.5F, -1.5F, 3F, 1, 1, 2, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-18.0F, 21.0F, 11.0F));

        partdefinition.m_171599_("pepper3", CubeListBuilder.m_171558_()
                .m_171514_(155, 151).m_171480_().m_171488_(-1F, -2F, -2F, 2, 2, 5, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(156, 163).m_171480_().m_171488_(-0.5F, -1.5F, 3F, 1, 1, 2, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-11.0F, 21.0F, 18.0F));
        // Every int pair handed to m_171514_ in this method stays below 256, the two values passed
        // here (the largest are 156 and 171).
        return LayerDefinition.m_171565_(meshdefinition, 256, 256);
    }

    /**
     * Overrides the EntityModel method that receives the entity and five floats. Only the entity
     * is read, so limb, age, yaw and pitch have no effect on this model.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // For any entity that is not a PizzaEntity, no flag is written, and every part keeps
        // whatever value it had from the last call.
        if (entity instanceof PizzaEntity) {
            PizzaEntity pizza = (PizzaEntity) entity;
            // Seven groups follow, each made of one slice and its toppings, with thresholds from 8
            // down to 2. A group's flag is true only when getSlicesLeft() is at least its
            // threshold. For example, with 5 left, the groups at 5, 4, 3 and 2 are true and those
            // at 8, 7 and 6 are false. At 1 or below, all 29 flags are false. slice1 and center
            // belong to no group.
            slice5.f_104207_ = pizza.getSlicesLeft() >= 8;
            pepperoni1.f_104207_ = pizza.getSlicesLeft() >= 8;
            pepperoni2.f_104207_ = pizza.getSlicesLeft() >= 8;
            pepperoni3.f_104207_ = pizza.getSlicesLeft() >= 8;

            // Threshold 7: slice4 and the four sausage parts.
            slice4.f_104207_ = pizza.getSlicesLeft() >= 7;
            sausage1.f_104207_ = pizza.getSlicesLeft() >= 7;
            sausage2.f_104207_ = pizza.getSlicesLeft() >= 7;
            sausage3.f_104207_ = pizza.getSlicesLeft() >= 7;
            sausage4.f_104207_ = pizza.getSlicesLeft() >= 7;

            // Threshold 6: slice7 and the three mushroom parts.
            slice7.f_104207_ = pizza.getSlicesLeft() >= 6;
            mushroom1.f_104207_ = pizza.getSlicesLeft() >= 6;
            mushroom2.f_104207_ = pizza.getSlicesLeft() >= 6;
            mushroom3.f_104207_ = pizza.getSlicesLeft() >= 6;

            // Threshold 5: slice2 and the three bacon parts.
            slice2.f_104207_ = pizza.getSlicesLeft() >= 5;
            bacon1.f_104207_ = pizza.getSlicesLeft() >= 5;
            bacon2.f_104207_ = pizza.getSlicesLeft() >= 5;
            bacon3.f_104207_ = pizza.getSlicesLeft() >= 5;

            // Threshold 4: slice6 and both pineapple parts.
            slice6.f_104207_ = pizza.getSlicesLeft() >= 4;
            pineapple1.f_104207_ = pizza.getSlicesLeft() >= 4;
            pineapple2.f_104207_ = pizza.getSlicesLeft() >= 4;

            // Threshold 3: slice3 and all four olive parts.
            slice3.f_104207_ = pizza.getSlicesLeft() >= 3;
            olive1.f_104207_ = pizza.getSlicesLeft() >= 3;
            olive2.f_104207_ = pizza.getSlicesLeft() >= 3;
            olive3.f_104207_ = pizza.getSlicesLeft() >= 3;
            olive4.f_104207_ = pizza.getSlicesLeft() >= 3;

            // Threshold 2, the lowest: with exactly 2 left, this is the only group of the seven
            // that is true, while slice1 and center keep their flags from before.
            slice8.f_104207_ = pizza.getSlicesLeft() >= 2;
            pepper1.f_104207_ = pizza.getSlicesLeft() >= 2;
            pepper2.f_104207_ = pizza.getSlicesLeft() >= 2;
            pepper3.f_104207_ = pizza.getSlicesLeft() >= 2;
        }
    }

    /**
     * Passes the pose stack, vertex consumer, light, overlay and the four colour values unchanged
     * to each of the 31 fields. No part gets its own colour or transform here; all per-part
     * differences come from createBodyLayer and from the flags set in m_6973_.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The crust children are not called separately; the only calls made here are to the slice
        // parts that hold them.
        slice5.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        bacon1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        slice2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        slice1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        center.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        pepperoni1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        pepperoni2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        pepperoni3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        sausage1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        sausage2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        sausage3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        sausage4.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        slice3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        slice4.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        bacon2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        bacon3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        slice6.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        slice7.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        slice8.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        pineapple1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        pineapple2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        mushroom1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        mushroom2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        mushroom3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        olive1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        olive2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        olive3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        olive4.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        pepper1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        pepper2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        // pepper3 is the last of the 31 fields, so this closes the list that mirrors the
        // constructor's lookups.
        pepper3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
