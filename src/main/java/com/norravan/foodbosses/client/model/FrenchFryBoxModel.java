/*
 * Builds and animates a client-side entity model of a box holding fifteen upright fries.
 * createBodyLayer describes the part tree, the constructor keeps the "box" part from the baked
 * root, m_6973_ tilts parts from the limb swing values, and m_7695_ draws the tree from box down.
 * The parts form a chain box → box2 → fry1 … fry15, so an angle set on box also moves box2 and the
 * fries, and an angle set on box2 moves the fries. Angles set in m_6973_ stay on the parts between
 * calls, which is why each branch clears the part it does not tilt.
 */
package com.norravan.foodbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * Generic over any Entity because the pose uses only the limb swing values and never reads the
 * entity itself.
 */
public class FrenchFryBoxModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("foodbosses", "french_fry_box"), "main");
	/**
	 * Root-level part; box2 and the fries hang under it and are reached through it by name.
	 */
	private final ModelPart box;

	public FrenchFryBoxModel(ModelPart root) {
		// The name must match the "box" child added in createBodyLayer, so root has to be the part
		// baked from that definition.
		this.box = root.m_171324_("box");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// box carries no cubes of its own; it only serves as the pivot at (-12, 24, 0) that holds
		// box2.
		PartDefinition box = partdefinition.m_171599_("box", CubeListBuilder.m_171558_(), PartPose.m_171419_(-12.0F, 24.0F, 0.0F));

		// box2 holds the container: two low side blocks, the 24x20x16 body, a back panel and top
		// strip at z 6..8, and two pairs of side rails. With box's -12 and box2's +24, these
		// cubes' x range of -24..0 ends up at -12..12, centred on x 0.
		PartDefinition box2 = box.m_171599_("box2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.0F, -5.0F, -8.0F, 2.0F, 5.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-24.0F, -5.0F, -8.0F, 2.0F, 5.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 21).m_171488_(-24.0F, -25.0F, -8.0F, 24.0F, 20.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 57).m_171488_(-24.0F, -37.0F, 6.0F, 24.0F, 12.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 71).m_171488_(-22.0F, -41.0F, 6.0F, 20.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 77).m_171488_(-2.0F, -30.0F, -8.0F, 2.0F, 5.0F, 14.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 77).m_171488_(-24.0F, -30.0F, -8.0F, 2.0F, 5.0F, 14.0F, new CubeDeformation(0.0F))
		.m_171514_(24, 96).m_171488_(-24.0F, -33.0F, -4.0F, 2.0F, 3.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 96).m_171488_(-2.0F, -33.0F, -4.0F, 2.0F, 3.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(24.0F, 0.0F, 0.0F));

		// All fifteen fries share one 4x32x4 cube from texture (112, 0), spanning y -32..0 from
		// its pivot. They sit at y -7 on a 5x3 grid (x -4 to -20 in steps of 4, z 4, 0 and -4),
		// and most get a small lean of 0.0873, 0.0175 or 0.0349 in the first angle, while fry2 and
		// fry4 stand straight.
		box2.m_171599_("fry1", CubeListBuilder.m_171558_().m_171514_(112, 0).m_171488_(-2.0F, -32.0F, -2.0F, 4.0F, 32.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -7.0F, 4.0F, 0.0873F, 0.0F, 0.0F));

		box2.m_171599_("fry2", CubeListBuilder.m_171558_().m_171514_(112, 0).m_171488_(-2.0F, -32.0F, -2.0F, 4.0F, 32.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, -7.0F, 4.0F));

		box2.m_171599_("fry3", CubeListBuilder.m_171558_().m_171514_(112, 0).m_171488_(-2.0F, -32.0F, -2.0F, 4.0F, 32.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.0F, -7.0F, 4.0F, 0.0873F, 0.0F, 0.0F));

		box2.m_171599_("fry4", CubeListBuilder.m_171558_().m_171514_(112, 0).m_171488_(-2.0F, -32.0F, -2.0F, 4.0F, 32.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-16.0F, -7.0F, 4.0F));

		box2.m_171599_("fry5", CubeListBuilder.m_171558_().m_171514_(112, 0).m_171488_(-2.0F, -32.0F, -2.0F, 4.0F, 32.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-20.0F, -7.0F, 4.0F, 0.0873F, 0.0F, 0.0F));

		box2.m_171599_("fry6", CubeListBuilder.m_171558_().m_171514_(112, 0).m_171488_(-2.0F, -32.0F, -2.0F, 4.0F, 32.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -7.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		box2.m_171599_("fry7", CubeListBuilder.m_171558_().m_171514_(112, 0).m_171488_(-2.0F, -32.0F, -2.0F, 4.0F, 32.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, -7.0F, 0.0F, 0.0175F, 0.0F, 0.0F));

		box2.m_171599_("fry8", CubeListBuilder.m_171558_().m_171514_(112, 0).m_171488_(-2.0F, -32.0F, -2.0F, 4.0F, 32.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.0F, -7.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		box2.m_171599_("fry9", CubeListBuilder.m_171558_().m_171514_(112, 0).m_171488_(-2.0F, -32.0F, -2.0F, 4.0F, 32.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-16.0F, -7.0F, 0.0F, 0.0175F, 0.0F, 0.0F));

		box2.m_171599_("fry10", CubeListBuilder.m_171558_().m_171514_(112, 0).m_171488_(-2.0F, -32.0F, -2.0F, 4.0F, 32.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-20.0F, -7.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		box2.m_171599_("fry11", CubeListBuilder.m_171558_().m_171514_(112, 0).m_171488_(-2.0F, -32.0F, -2.0F, 4.0F, 32.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-20.0F, -7.0F, -4.0F, 0.0873F, 0.0F, 0.0F));

		box2.m_171599_("fry12", CubeListBuilder.m_171558_().m_171514_(112, 0).m_171488_(-2.0F, -32.0F, -2.0F, 4.0F, 32.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-16.0F, -7.0F, -4.0F, 0.0349F, 0.0F, 0.0F));

		box2.m_171599_("fry13", CubeListBuilder.m_171558_().m_171514_(112, 0).m_171488_(-2.0F, -32.0F, -2.0F, 4.0F, 32.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.0F, -7.0F, -4.0F, 0.0873F, 0.0F, 0.0F));

		box2.m_171599_("fry14", CubeListBuilder.m_171558_().m_171514_(112, 0).m_171488_(-2.0F, -32.0F, -2.0F, 4.0F, 32.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, -7.0F, -4.0F, 0.0349F, 0.0F, 0.0F));

		box2.m_171599_("fry15", CubeListBuilder.m_171558_().m_171514_(112, 0).m_171488_(-2.0F, -32.0F, -2.0F, 4.0F, 32.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -7.0F, -4.0F, 0.0873F, 0.0F, 0.0F));
		// The 128x128 size must match the texture these UV offsets index; the largest offsets used
		// are u 112 and v 96.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
		float animationSpeed = 0.6662F;
		float animationAmount = 1.4F;
		float animationScale = 0.5F;

		// With the constants, wingFlapf = Mth.m_14089_(pLimbSwing * 0.6662) * 0.7 *
		// pLimbSwingAmount, so it is zero whenever pLimbSwingAmount is zero.
		float wingFlapf = Mth.m_14089_(pLimbSwing * animationSpeed) * animationAmount * pLimbSwingAmount * animationScale;

		// Tilt the whole box on one half of the stride and only the inner box on the other
		if (wingFlapf > 0) {
			// Example: a wingFlapf of 0.4 sets both box angles to -0.2; the abs and the -1 keep
			// them non-positive.
			this.box.f_104205_ = Math.abs(wingFlapf) * -1.0F * 0.5F;
			this.box.f_104204_ = Math.abs(wingFlapf) * -1.0F * 0.5F;

			// box2 is reset here, or the angles from the other branch would remain. It is looked
			// up by name on every call.
			this.box.m_171324_("box2").f_104205_ = 0F;
			this.box.m_171324_("box2").f_104204_ = 0F;
		} else {
			// Example: a wingFlapf of -0.4 gives box2 0.2 on f_104205_ and -0.2 on f_104204_, so
			// the two angles turn opposite ways. A wingFlapf of zero also lands here and leaves
			// all four angles at zero.
			this.box.m_171324_("box2").f_104205_ = Math.abs(wingFlapf) * 1.0F * 0.5F;
			this.box.m_171324_("box2").f_104204_ = Math.abs(wingFlapf) * -1.0F * 0.5F;
			// box is reset so the tilt set by the first branch does not remain.
			this.box.f_104205_ = 0F;
			this.box.f_104204_ = 0F;
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing box also draws box2 and the fries as its descendants, using the angles last set
		// by m_6973_.
		box.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
