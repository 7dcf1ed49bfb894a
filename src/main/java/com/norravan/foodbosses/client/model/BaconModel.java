/*
 * Builds and animates a two-part bacon model. createBodyLayer defines the mesh, and the
 * constructor takes the root "bacon" part out of the baked layer. Each m_6973_ call shows or hides
 * the face part from the entity's state, and m_7695_ draws the whole tree from that one root. The
 * face flag is held on a model part, so it stays as set between frames until a later call changes
 * it.
 */
package com.norravan.foodbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norravan.foodbosses.entities.BaconEntity;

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

public class BaconModel<T extends Entity> extends EntityModel<T> {

	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("foodbosses", "bacon"), "main");
	private final ModelPart bacon;

	public BaconModel(ModelPart root) {
		// This name must match the one given to the root child in createBodyLayer; "bacon_face" is
		// reached through this part, so it needs no field of its own.
		this.bacon = root.m_171324_("bacon");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition bacon = partdefinition.m_171599_("bacon", CubeListBuilder.m_171558_().m_171514_(126, 151).m_171480_().m_171488_(-1.5F, -0.5F, -7.0F, 3.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 24.0F, 0.0F, -1.5708F, 0.0F, 0.0F));

		// The face is pitched +1.5708 inside a parent pitched -1.5708, so the two turns about the
		// same axis cancel: the 12x12x12 face cube sits upright while the 3x1x7 strip lies flat.
		bacon.m_171599_("bacon_face", CubeListBuilder.m_171558_().m_171514_(0, 232).m_171480_().m_171488_(-6.0F, 0.0F, -6.0F, 12.0F, 12.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, -9.0F, 1.5708F, 0.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Only a BaconEntity sets the flag; for any other entity the face keeps the visibility
		// left by the last call.
		if (entity instanceof BaconEntity) {
			this.bacon.m_171324_("bacon_face").f_104207_ = ((BaconEntity) entity).shouldShowBaconScreen();
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bacon.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
