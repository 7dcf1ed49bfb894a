/*
 * Models a spinning condiment projectile as two crossed flat planes under an empty rotator part.
 * Each m_6973_ call points the rotator with the head yaw and pitch, then spins the projectile part
 * about its own axis according to the entity's age. m_7695_ draws everything from the rotator.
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

public class CondimentProjectileModel<T extends Entity> extends EntityModel<T> {

	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("foodbosses", "condiment_projectile"), "main");
	private final ModelPart rotator;

	public CondimentProjectileModel(ModelPart root) {
		this.rotator = root.m_171324_("rotator");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The rotator holds no cubes; it carries only the aiming, so the spin applied to its child
		// stays separate from the aim.
		PartDefinition rotator = partdefinition.m_171599_("rotator", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// A width of 0 makes each cube a flat 6x16 plane. projectile2 is the same plane rolled
		// 1.5708 (90 degrees) as a child of projectile, so the two form a cross that spins as one.
		PartDefinition projectile = rotator.m_171599_("projectile", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, -3.0F, -8.0F, 0.0F, 6.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		projectile.m_171599_("projectile2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, -3.0F, -8.0F, 0.0F, 6.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.5708F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Degrees times 0.017453292 (π/180) gives radians.
		rotator.f_104204_ = netHeadYaw * 0.017453292F;
		rotator.f_104203_ = headPitch * 0.017453292F;
		// The spin is 10 degrees per tick: at ageInTicks 9 it reaches 90 degrees, about 1.5708
		// radians, and the angle keeps growing without being wrapped.
		rotator.m_171324_("projectile").f_104205_ = ageInTicks * 10 * 0.017453292F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		rotator.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
