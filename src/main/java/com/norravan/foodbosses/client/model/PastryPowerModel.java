/*
 * Builds a static Minecraft entity model: a 32-unit cube body with a 12x32x1 plate below, a
 * 32x12x4 back panel above, a thin door on the front face and a tall flat panel on top. The
 * constructor looks up the "oven" part by the name used in createBodyLayer. Because m_6973_ is
 * empty, every part keeps its build-time pose, and m_7695_ only draws the tree.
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
import net.minecraft.world.entity.Entity;

public class PastryPowerModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("foodbosses", "pastrypower"), "main");
	/**
	 * Root part holding the door and cake children; drawing it draws them too.
	 */
	private final ModelPart oven;

	public PastryPowerModel(ModelPart root) {
		this.oven = root.m_171324_("oven");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The body spans -32 to 0 on y, with the pivot at 24. The back panel rises from -44 to -32
		// at z 12–16, and the 12x32x1 plate hangs from 0 to 32 below the pivot.
		PartDefinition oven = partdefinition.m_171599_("oven", CubeListBuilder.m_171558_().m_171514_(230, 0).m_171488_(-6.0F, 0.0F, 0.0F, 12.0F, 32.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-16.0F, -32.0F, -16.0F, 32.0F, 32.0F, 32.0F, new CubeDeformation(0.0F))
		.m_171514_(128, 0).m_171488_(-16.0F, -44.0F, 12.0F, 32.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// With the pivot at z -16 and a cube from -1 to 0, the door occupies z -17 to -16, just
		// outside the body's front face at -16.
		oven.m_171599_("door", CubeListBuilder.m_171558_().m_171514_(0, 64).m_171488_(-14.0F, -28.0F, -1.0F, 28.0F, 28.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, -16.0F));

		// With the pivot at y -44 and a cube from -44 to 0, the cake spans y -88 to -44, directly
		// above the back panel. It sits at z 14–15, inside the panel's 12–16 depth.
		oven.m_171599_("cake", CubeListBuilder.m_171558_().m_171514_(190, 83).m_171488_(-16.0F, -44.0F, 0.0F, 32.0F, 44.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -44.0F, 14.0F));

		// The 256x128 size fits the widest texture offsets used above, such as (230, 0) and (190,
		// 83).
		return LayerDefinition.m_171565_(meshdefinition, 256, 128);
	}

	/**
	 * Left empty, so the door, cake and body are never posed per entity or per frame.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		oven.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
