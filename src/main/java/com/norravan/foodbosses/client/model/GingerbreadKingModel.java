/*
 * Builds and poses the gingerbread king's block model. createBodyLayer builds a part tree on a
 * 128×128 texture with two top-level branches: the king (legs, body, arms holding a wand, head and
 * hat) and a scooter. The constructor picks those two branches out of the baked root by the names
 * given there, and m_7695_ draws only them. Each frame m_6973_ first runs m_233569_ across every
 * part and sets the wand head's spin. For a GingerbreadKingEntity it then plays four keyframe
 * animations and adds head tracking and a slow body sway on top.
 */
package com.norravan.foodbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norravan.foodbosses.client.model.animation.GingerbreadKingAnimation;
import com.norravan.foodbosses.entities.GingerbreadKingEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * Generic over any Entity so a renderer can pass any type, but the animations and head tracking in
 * m_6973_ apply only when the entity is a GingerbreadKingEntity.
 */
public class GingerbreadKingModel<T extends Entity> extends HierarchicalModel<T> {
    /**
     * Identifies this model's layer with namespace "foodbosses", path "gingerbread_king" and layer
     * name "main".
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("foodbosses", "gingerbread_king"), "main");
    /**
     * Kept so m_142109_ can hand back the whole tree; m_6973_ walks every part through that
     * method.
     */
    private final ModelPart root;
    /**
     * The two top-level branches; m_7695_ draws exactly these, and m_6973_ reaches every king part
     * by walking down from gingerbread_king.
     */
    private final ModelPart gingerbread_king;
    private final ModelPart scooter;

    /**
     * root must be the baked form of createBodyLayer's mesh, because both lookups use the
     * top-level names "gingerbread_king" and "scooter" defined there.
     */
    public GingerbreadKingModel(ModelPart root) {
        this.root = root;
        this.gingerbread_king = root.m_171324_("gingerbread_king");
        this.scooter = root.m_171324_("scooter");
    }

    /**
     * Builds a tree in which each child's pose is relative to its parent, so posing arm1 also
     * carries forearm1, hand1, the wand and its head. Child offsets match the parent box sizes:
     * leg boxes run from y 0 to 12, so foreleg pivots sit at y 12 and foot pivots 12 below those,
     * which joins the segments end to end.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // An empty cube list makes this a pure pivot, so lifting it by -3 moves the legs, body and
        // everything above them together.
        PartDefinition gingerbread_king = partdefinition.m_171599_("gingerbread_king", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -3.0F, 0.0F));

        // leg2 and leg1 (x 3.5 and -3.5) share texture region (32, 0) with the forelegs and arms,
        // so all of these 7×12×2 limbs draw the same pixels.
        PartDefinition leg2 = gingerbread_king.m_171599_("leg2", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-3.5F, 0.0F, -1.0F, 7.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.5F, -1.0F, 0.0F));

        PartDefinition foreleg2 = leg2.m_171599_("foreleg2", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-5.0F, 0.0F, -1.0F, 7.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.5F, 12.0F, 0.0F));

        PartDefinition foot2 = foreleg2.m_171599_("foot2", CubeListBuilder.m_171558_().m_171514_(50, 0).m_171488_(-6.0F, 0.0F, -3.0F, 9.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 12.0F, 0.0F));

        PartDefinition leg1 = gingerbread_king.m_171599_("leg1", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-3.5F, 0.0F, -1.0F, 7.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.5F, -1.0F, 0.0F));

        PartDefinition foreleg1 = leg1.m_171599_("foreleg1", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-5.0F, 0.0F, -1.0F, 7.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.5F, 12.0F, 0.0F));

        PartDefinition foot1 = foreleg1.m_171599_("foot1", CubeListBuilder.m_171558_().m_171514_(50, 0).m_171488_(-6.0F, 0.0F, -3.0F, 9.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 12.0F, 0.0F));

        // The body box spans y -24 to 0 around its pivot, which is why head is attached at y -24
        // and the arms at y -22, just below the top. The arms sit at x ±9, two units outside the
        // body's half-width of 7.
        PartDefinition body = gingerbread_king.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.0F, -24.0F, -1.0F, 14.0F, 24.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, 0.0F));

        PartDefinition arm2 = body.m_171599_("arm2", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-2.0F, -2.0F, -1.0F, 7.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(9.0F, -22.0F, 0.0F));

        PartDefinition forearm2 = arm2.m_171599_("forearm2", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-5.0F, 0.0F, -1.0F, 7.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.0F, 10.0F, 0.0F));

        PartDefinition hand2 = forearm2.m_171599_("hand2", CubeListBuilder.m_171558_().m_171514_(50, 0).m_171488_(-6.0F, 0.0F, -3.0F, 9.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 12.0F, 0.0F));

        // arm1's box starts at x -5 where arm2's starts at -2, so each arm extends outward from
        // its own pivot; both boxes run from y -2 to 10, matching the forearm pivots at y 10.
        PartDefinition arm1 = body.m_171599_("arm1", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-5.0F, -2.0F, -1.0F, 7.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-9.0F, -22.0F, 0.0F));

        PartDefinition forearm1 = arm1.m_171599_("forearm1", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-5.0F, 0.0F, -1.0F, 7.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 10.0F, 0.0F));

        PartDefinition hand1 = forearm1.m_171599_("hand1", CubeListBuilder.m_171558_().m_171514_(50, 0).m_171488_(-6.0F, 0.0F, -3.0F, 9.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 12.0F, 0.0F));

        // The wand is a 44-tall rod from y -38 to 6 with a 4-unit cube below it, given a 1.5708
        // (about π/2) rotation. wandhead hangs at y -30 along the rod as its own part, so the spin
        // set in m_6973_ turns the head without turning the rod.
        PartDefinition wand = hand1.m_171599_("wand", CubeListBuilder.m_171558_().m_171514_(120, 0).m_171488_(-1.0F, -38.0F, -1.0F, 2.0F, 44.0F, 2.0F, new CubeDeformation(0.0F))
        .m_171514_(104, 0).m_171488_(-2.0F, 6.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 2.0F, 0.0F, 1.5708F, 0.0F, 0.0F));

        PartDefinition wandhead = wand.m_171599_("wandhead", CubeListBuilder.m_171558_().m_171514_(104, 8).m_171488_(-2.0F, -4.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
        .m_171514_(88, 36).m_171488_(-5.0F, 0.0F, -5.0F, 10.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -30.0F, 0.0F));

        // The four wandhead_rot boxes are identical 4×7×4 blocks tilted by ±0.7854 (about π/4) in
        // two different rotation slots, so they fan out around wandhead and spin with it.
        PartDefinition wandhead_rot1 = wandhead.m_171599_("wandhead_rot1", CubeListBuilder.m_171558_().m_171514_(104, 20).m_171488_(-2.0F, -3.5F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.7854F, 0.0F, 0.0F));

        PartDefinition wandhead_rot2 = wandhead.m_171599_("wandhead_rot2", CubeListBuilder.m_171558_().m_171514_(104, 20).m_171488_(-2.0F, -3.5F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.7854F, 0.0F, 0.0F));

        PartDefinition wandhead_rot3 = wandhead.m_171599_("wandhead_rot3", CubeListBuilder.m_171558_().m_171514_(104, 20).m_171488_(-2.0F, -3.5F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

        PartDefinition wandhead_rot4 = wandhead.m_171599_("wandhead_rot4", CubeListBuilder.m_171558_().m_171514_(104, 20).m_171488_(-2.0F, -3.5F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.7854F));

        // The head box runs from y -14 to 0, so hat pivots at its top, y -14.
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171488_(-7.0F, -14.0F, -2.0F, 14.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -24.0F, 0.0F));

        PartDefinition hat = head.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(36, 14).m_171488_(-6.0F, -20.0F, -1.0F, 12.0F, 20.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -14.0F, 0.0F));

        // hat_rot1 and hat_rot2 mirror each other (x ±2, rotation ±0.2618) and use deformations of
        // 0.1 and -0.1, so the two overlapping 12×16×2 boxes are not the same size.
        PartDefinition hat_rot1 = hat.m_171599_("hat_rot1", CubeListBuilder.m_171558_().m_171514_(64, 14).m_171488_(-6.0F, -8.0F, -1.0F, 12.0F, 16.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(2.0F, -12.0F, 0.0F, 0.0F, 0.0F, 0.2618F));

        PartDefinition hat_rot2 = hat.m_171599_("hat_rot2", CubeListBuilder.m_171558_().m_171514_(64, 14).m_171488_(-6.0F, -8.0F, -1.0F, 12.0F, 16.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-2.0F, -12.0F, 0.0F, 0.0F, 0.0F, -0.2618F));

        // scooter is a sibling of gingerbread_king under the root rather than its child, so poses
        // on the king never move it; its pivot sits at y 24.
        PartDefinition scooter = partdefinition.m_171599_("scooter", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        PartDefinition base = scooter.m_171599_("base", CubeListBuilder.m_171558_().m_171514_(0, 95).m_171488_(-7.0F, -32.0F, 0.0F, 14.0F, 32.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.5F, -16.0F, -1.5708F, 0.0F, 0.0F));

        // The four wheels sit at the corners x ±8, z ±10, all at y -4 with the same -1.5708 turn,
        // and share texture region (38, 118).
        PartDefinition wheel1 = scooter.m_171599_("wheel1", CubeListBuilder.m_171558_().m_171514_(38, 118).m_171488_(-4.0F, -4.0F, -1.0F, 8.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.0F, -4.0F, -10.0F, 0.0F, -1.5708F, 0.0F));

        PartDefinition wheel2 = scooter.m_171599_("wheel2", CubeListBuilder.m_171558_().m_171514_(38, 118).m_171488_(-4.0F, -4.0F, -1.0F, 8.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.0F, -4.0F, 10.0F, 0.0F, -1.5708F, 0.0F));

        PartDefinition wheel3 = scooter.m_171599_("wheel3", CubeListBuilder.m_171558_().m_171514_(38, 118).m_171488_(-4.0F, -4.0F, -1.0F, 8.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, -4.0F, -10.0F, 0.0F, -1.5708F, 0.0F));

        PartDefinition wheel4 = scooter.m_171599_("wheel4", CubeListBuilder.m_171558_().m_171514_(38, 118).m_171488_(-4.0F, -4.0F, -1.0F, 8.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, -4.0F, 10.0F, 0.0F, -1.5708F, 0.0F));

        // The 44-tall neck is tipped by 0.0873 (about 5 degrees), and both handles hang off it at
        // y -44, its top end.
        PartDefinition neck = scooter.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(30, 82).m_171488_(-1.0F, -44.0F, -1.0F, 2.0F, 44.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.5F, -15.0F, 0.0873F, 0.0F, 0.0F));

        // handle1 at x -1 covers x -16 to 0 and handle2 at x 15 covers 0 to 16, so together they
        // form one 32-wide bar centred on the neck.
        PartDefinition handle1 = neck.m_171599_("handle1", CubeListBuilder.m_171558_().m_171514_(38, 97).m_171488_(-15.0F, -2.0F, -1.0F, 16.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, -44.0F, 0.0F));

        PartDefinition handle2 = neck.m_171599_("handle2", CubeListBuilder.m_171558_().m_171514_(38, 97).m_171488_(-15.0F, -2.0F, -1.0F, 16.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(15.0F, -44.0F, 0.0F));

        // Texture sheet of 128×128; every texture offset above, such as (38, 118) for the wheels,
        // has to fit its box within this size.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * The order of steps matters. m_233569_ runs first on every part, then the wand spin is
     * assigned outright, then the animations write poses, and only then do the head and body lines
     * add onto those poses with +=.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Runs over every part reached from root through m_142109_, ahead of everything else,
        // because the later head and body lines add to rotation fields with += instead of
        // assigning them.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // Dividing by 60 slows the sway: sin(animTime * 2) completes a cycle every 60π, about 188
        // ticks.
        float animTime = ageInTicks / 60f;

        // Only body and head are used below; both are found by name under gingerbread_king,
        // following the nesting built in createBodyLayer.
        ModelPart body = this.gingerbread_king.m_171324_("body");
        ModelPart head = body.m_171324_("head");
        ModelPart arm1 = this.gingerbread_king.m_171324_("body").m_171324_("arm1");
        ModelPart arm2 = this.gingerbread_king.m_171324_("body").m_171324_("arm2");
        ModelPart forearm2 = this.gingerbread_king.m_171324_("body").m_171324_("arm2").m_171324_("forearm2");

        // Set on every call for any entity type. The wand-head line after it assigns f_104204_
        // outright from ageInTicks at 5 degrees per tick in radians. At ageInTicks 18 that is 90
        // degrees (about 1.571), and a full turn takes 72 ticks.
        this.scooter.f_104207_ = false;

        // Spin the wand head continuously
        this.gingerbread_king.m_171324_("body").m_171324_("arm1").m_171324_("forearm1").m_171324_("hand1").m_171324_("wand").m_171324_("wandhead").f_104204_ = ageInTicks * 5f * (float) (Math.PI / 180.0);

        // Other entity types stop here and keep only the per-part pass, the scooter setting and
        // the wand spin.
        if (entity instanceof GingerbreadKingEntity bossEntity) {
            // The four states, named "sit", "attack", "sentries" and "peppermints", are each
            // paired with the matching GingerbreadKingAnimation and applied in this order. All
            // four share ageInTicks and the entity's getAnimationSpeed.
            this.m_233385_(bossEntity.getAnimationState("sit"), GingerbreadKingAnimation.SIT, ageInTicks, bossEntity.getAnimationSpeed());
            this.m_233385_(bossEntity.getAnimationState("attack"), GingerbreadKingAnimation.ATTACK, ageInTicks, bossEntity.getAnimationSpeed());
            this.m_233385_(bossEntity.getAnimationState("sentries"), GingerbreadKingAnimation.SENTRIES, ageInTicks, bossEntity.getAnimationSpeed());
            this.m_233385_(bossEntity.getAnimationState("peppermints"), GingerbreadKingAnimation.PEPPERMINTS, ageInTicks, bossEntity.getAnimationSpeed());


            // netHeadYaw arrives in degrees and is converted to radians, so 30 becomes about
            // 0.524, added on top of whatever the animations set.
            head.f_104204_ += netHeadYaw * ((float) Math.PI / 180F);
            // The sine term mirrors the body sway on the next line. At animTime 0.785 (ageInTicks
            // about 47), sin(1.571) is 1, so the body leans by 0.05 and the head, a child of body,
            // takes back 0.05.
            head.f_104203_ += headPitch * ((float) Math.PI / 180F) - Mth.m_14031_(animTime * 2.0f) * 0.05f;

            body.f_104203_ += Mth.m_14031_(animTime * 2.0f) * 0.05f;
        }
    }

    /**
     * Draws only the two stored branches, king first and then scooter, with the same pose stack,
     * light, overlay and colour; the root itself is not drawn here.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        gingerbread_king.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        scooter.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }


    /**
     * Returns the tree root given to the constructor, which m_6973_ uses for its pass across every
     * part.
     */
    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
