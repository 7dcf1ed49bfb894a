/*
 * Builds and animates a Minecraft entity model of two 2-unit slabs with a 12-unit filling between
 * them, nested under an empty root part and an empty middle part. m_6973_ reads the attack state
 * and attack frame from an IceCreamSandwichEntity and sets f_104203_ on both the root "sandwich"
 * part and its child "sandwich2". The sequence moves sandwich2 first, then the root, then eases
 * back. m_7695_ draws the whole tree from the root.
 */
package com.norravan.foodbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norravan.foodbosses.entities.IceCreamSandwichEntity;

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

public class IceCreamSandwichModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Layer key the renderer is expected to use to bake the part passed to the constructor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("foodbosses", "icecreamsandwich"), "main");
	private final ModelPart sandwich;

	public IceCreamSandwichModel(ModelPart root) {
		this.sandwich = root.m_171324_("sandwich");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition sandwich = partdefinition.m_171599_("sandwich", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, -8.0F));

		// sandwich2 sits 16 ahead of the root on z. The children's -16, -2 and -14 offsets cancel
		// this, so the slabs occupy z 0–2 and 14–16 relative to the root, and the filling occupies
		// 2–14. Values set on sandwich2 act about the z 16 end.
		PartDefinition sandwich2 = sandwich.m_171599_("sandwich2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 16.0F));

		sandwich2.m_171599_("sand1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-24.0F, -64.0F, 0.0F, 24.0F, 64.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(12.0F, 0.0F, -16.0F));

		sandwich2.m_171599_("sand2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-24.0F, -64.0F, 0.0F, 24.0F, 64.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(12.0F, 0.0F, -2.0F));

		sandwich2.m_171599_("wich", CubeListBuilder.m_171558_().m_171514_(60, 0).m_171488_(-22.0F, -62.0F, 0.0F, 22.0F, 62.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(11.0F, -1.0F, -14.0F));

		// The 128x128 size covers both texture regions: the slab at (0, 0) and the filling at (60,
		// 0).
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		if (entity instanceof IceCreamSandwichEntity) {
			IceCreamSandwichEntity sandwich = (IceCreamSandwichEntity) entity;
			int attackFrame = sandwich.getAttackFrame();
			if (sandwich.isAttacking()) {
				// Frames 0 to 35 ramp sandwich2 by -0.0124657 per frame; frame 35 gives -0.4363.
				// Frame 36 halves that to -0.21815, and frame 37 clears it.
				if (attackFrame <= 35) {
					this.sandwich.f_104203_ = 0f;
					this.sandwich.m_171324_("sandwich2").f_104203_ = -0.0124657145f * (attackFrame - 0);
				} else if (attackFrame == 36) {
					this.sandwich.f_104203_ = 0f;
					this.sandwich.m_171324_("sandwich2").f_104203_ = -0.21815f;
				} else if (attackFrame == 37) {
					this.sandwich.f_104203_ = 0f;
					this.sandwich.m_171324_("sandwich2").f_104203_ = 0f;
				} else if (attackFrame < 39) {
					this.sandwich.m_171324_("sandwich2").f_104203_ = 0f;
					this.sandwich.f_104203_ = 0.5236f * (attackFrame - 37);
				} else if (attackFrame <= 60) {
					this.sandwich.m_171324_("sandwich2").f_104203_ = 0f;
					this.sandwich.f_104203_ = 1.5708f;
				} else {
					this.sandwich.m_171324_("sandwich2").f_104203_ = 0f;
					// Each frame past 60 subtracts 0.15708, so frame 70 returns to zero. Later
					// frames keep decreasing below zero.
					this.sandwich.f_104203_ = 1.5708f - 0.15708f * (attackFrame - 60);
				}
			} else {
				this.sandwich.f_104203_ = 0f;
				this.sandwich.m_171324_("sandwich2").f_104203_ = 0f;
			}
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Draws the root part; sandwich2 and its three cubes follow with the poses set above.
		sandwich.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
