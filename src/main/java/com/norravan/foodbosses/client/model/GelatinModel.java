/*
 * Defines a static, single-part entity model. createBodyLayer lays out every cube under one part
 * named "middle", the constructor takes that part from the baked root and sets its f_104207_ from
 * shouldShowModel, and m_7695_ draws it. m_6973_ is empty, so the model keeps the pose it was
 * built with.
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

/**
 * Generic over any Entity; neither method reads the entity.
 */
public class GelatinModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("foodbosses", "gelatin"), "main");
	/**
	 * The only part; every cube hangs on it, so it is the whole model.
	 */
	private final ModelPart middle;

	public GelatinModel(ModelPart root, boolean shouldShowModel) {
		this.middle = root.m_171324_("middle");
		// shouldShowModel is applied once here and is not changed elsewhere in this class, so each
		// instance keeps the value it was built with.
		middle.f_104207_ = shouldShowModel;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// A 13x8x13 base from y -8 to 0, centred on x and z, is topped at y -9 by two 3x1x12 side
		// strips and two 6x1x3 end strips. The end strip at z 3..6 sits half a unit lower, at y
		// -8.5. Twelve 2x1x2 bumps at y -9.5 then share texture offset (0, 61).
		partdefinition.m_171599_("middle", CubeListBuilder.m_171558_().m_171514_(0, 0)
		.m_171488_(-6.5F, -8.0F, -6.5F, 13.0F, 8.0F, 13.0F, new CubeDeformation(0.0F))
		.m_171514_(98, 0).m_171488_(3.0F, -9.0F, -6.0F, 3.0F, 1.0F, 12.0F, new CubeDeformation(0.0F))
		.m_171514_(98, 0).m_171488_(-6.0F, -9.0F, -6.0F, 3.0F, 1.0F, 12.0F, new CubeDeformation(0.0F))
		.m_171514_(110, 60).m_171488_(-3.0F, -9.0F, -6.0F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(110, 60).m_171488_(-3.0F, -8.5F, 3.0F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 61).m_171488_(3.5F, -9.5F, -5.5F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 61).m_171488_(-5.5F, -9.5F, -5.5F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 61).m_171488_(-5.5F, -9.5F, 3.5F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 61).m_171488_(3.5F, -9.5F, 3.5F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 61).m_171488_(-2.5F, -9.5F, 3.5F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 61).m_171488_(0.5F, -9.5F, 3.5F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 61).m_171488_(-5.5F, -9.5F, 0.5F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 61).m_171488_(3.5F, -9.5F, 0.5F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 61).m_171488_(-5.5F, -9.5F, -2.5F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 61).m_171488_(3.5F, -9.5F, -2.5F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 61).m_171488_(0.5F, -9.5F, -5.5F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 61).m_171488_(-2.5F, -9.5F, -5.5F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)),

		PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// The texture size is 128x64; the offsets used reach u 110 and v 61.
		return LayerDefinition.m_171565_(meshdefinition, 128, 64);
	}

	@Override
	public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Draws middle and so every cube of the model, subject to the f_104207_ value set in the
		// constructor.
		middle.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
