/*
 * Models a lidded cup with a straw, and animates the straw and the lid. straw_bent hangs from
 * straw, straw from lid, and lid from cup, so turning the lid or the straw carries everything
 * below it, and m_7695_ only needs the cup root. Each m_6973_ call aims the straw with the head
 * yaw. For a ChocolateMilkEntity it also sets the lid roll from how far attackTicks has moved past
 * bubbleBathTimer.
 */
package com.norravan.foodbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norravan.foodbosses.entities.ChocolateMilkEntity;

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

public class ChocolateMilkModel<T extends Entity> extends EntityModel<T> {

	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("foodbosses", "chocolate_milk"), "main");
	private final ModelPart cup;

	public ChocolateMilkModel(ModelPart root) {
		this.cup = root.m_171324_("cup");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The cup cube spans y -42 to 0 from a pivot at y 24, so its base rests on the pivot and
		// its rim is at -42.
		PartDefinition cup = partdefinition.m_171599_("cup", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-10.0F, -42.0F, -10.0F, 20.0F, 42.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// The lid pivot at x -10, y -42 lies on the cup's rim at its -x edge, so a roll hinges the
		// lid there. Its 24x24 plate runs from -2 to 22 along x from that pivot, which overhangs
		// the 20-wide cup by 2 on each side. The four small cubes at UV 29,105 form a square ring
		// on top of the plate.
		PartDefinition lid = cup.m_171599_("lid", CubeListBuilder.m_171558_().m_171514_(0, 101).m_171488_(-2.0F, -3.0F, -12.0F, 24.0F, 3.0F, 24.0F, new CubeDeformation(0.0F)).m_171514_(29, 105).m_171488_(7.0F, -3.0F, -1.0F, 6.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(29, 105).m_171488_(7.0F, -3.0F, -8.0F, 6.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(29, 105).m_171488_(6.0F, -3.0F, -7.0F, 1.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(29, 105).m_171488_(13.0F, -3.0F, -7.0F, 1.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-10.0F, -42.0F, 0.0F));

		// Seen from the cup, this pivot puts the straw's base at x 0, 4 units above the cup floor,
		// so its 64-unit length rises 26 past the rim.
		PartDefinition straw = lid.m_171599_("straw", CubeListBuilder.m_171558_().m_171514_(108, 0).m_171488_(-2.5F, -64.0F, -2.5F, 5.0F, 64.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(10.0F, 38.0F, -4.0F));

		straw.m_171599_("straw_bent", CubeListBuilder.m_171558_().m_171514_(108, 107).m_171488_(-3.0F, -16.0F, -3.0F, 5.0F, 16.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -62.0F, 2.0F, 1.309F, 0.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// 0.017453292 is π/180, which turns the yaw from degrees to radians; this line runs for
		// every entity, not only a ChocolateMilkEntity.
		cup.m_171324_("lid").m_171324_("straw").f_104204_ = netHeadYaw * 0.017453292F;
		if (entity instanceof ChocolateMilkEntity) {
			// Measured from bubbleBathTimer: 20 or more ticks past it, the lid is shut again. From
			// 17 to just under 20, it rolls -1.7453 (about -100 degrees). From 0 to just under 17,
			// it rolls -2.618 (about -150 degrees).
			if (((ChocolateMilkEntity) entity).attackTicks >= ((ChocolateMilkEntity) entity).bubbleBathTimer + 20D) {
				cup.m_171324_("lid").f_104205_ = 0.0F;
			} else if (((ChocolateMilkEntity) entity).attackTicks >= ((ChocolateMilkEntity) entity).bubbleBathTimer + 17D) {
				// For example, with bubbleBathTimer 100, an attackTicks of 118 fails the first
				// test (118 < 120) and passes this one (118 >= 117), so the lid rolls -1.7453;
				// below 100 the last branch keeps the lid shut.
				cup.m_171324_("lid").f_104205_ = -1.7453F;
			} else if (((ChocolateMilkEntity) entity).attackTicks >= ((ChocolateMilkEntity) entity).bubbleBathTimer) {
				cup.m_171324_("lid").f_104205_ = -2.618F;
			} else
				cup.m_171324_("lid").f_104205_ = 0.0F;
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		cup.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
