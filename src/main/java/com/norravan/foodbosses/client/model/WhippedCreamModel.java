/*
 * Models a stack of box layers as nested parts under one root, built as a 512 by 256 textured
 * layer. Shape1 is the bottom layer, and Shape6, Shape7 and Shape8 each hang off the one below.
 * Four smaller boxes are attached to Shape8, so the whole stack is drawn and moved through Shape1.
 * The pose method reads the entity's broken state and either tilts the three upper layers or
 * resets them, and those rotations compound up the chain.
 */
package com.norravan.foodbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norravan.foodbosses.entities.WhippedCreamEntity;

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

public class WhippedCreamModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION =
			new ModelLayerLocation(new ResourceLocation("foodbosses", "whippedcream"), "main");
	/**
	 * Only the root part is held. The layers above it are looked up by name from it on every pose
	 * call.
	 */
	private final ModelPart Shape1;

	public WhippedCreamModel(ModelPart root) {
		this.Shape1 = root.m_171324_("Shape1");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The bottom 12-unit cube has its origin at y 24 and a box from y -12 to 0, so it spans y
		// 12 to 24.
		PartDefinition Shape1 = partdefinition.m_171599_("Shape1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -12.0F, -6.0F, 12.0F, 12.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Shape6 pivots on Shape1's top face at z -6, and its box extends 12 toward positive z, so
		// rotating it tips the stack about that edge.
		PartDefinition Shape6 = Shape1.m_171599_("Shape6", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(-6.0F, -6.0F, 0.0F, 12.0F, 6.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -12.0F, -6.0F));

		// Shape7's pivot is 12 further along z and its box runs back 12, so it covers Shape6's z
		// span but pivots at the opposite edge.
		PartDefinition Shape7 = Shape6.m_171599_("Shape7", CubeListBuilder.m_171558_().m_171514_(48, 25).m_171488_(-6.0F, -8.0F, -12.0F, 12.0F, 8.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -6.0F, 12.0F));

		PartDefinition Shape8 = Shape7.m_171599_("Shape8", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(-6.0F, -8.0F, -12.0F, 12.0F, 8.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -8.0F, 0.0F));

		// Shapes 9 to 12 have box corners at 0,0,0, so their position comes wholly from the pose
		// offsets. For example, Shape10 at x -5.5 with width 11 spans x -5.5 to 5.5.
		Shape8.m_171599_("Shape9", CubeListBuilder.m_171558_().m_171514_(200, 0).m_171480_().m_171488_(0.0F, 0.0F, 0.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-3.0F, -19.0F, -9.0F));

		Shape8.m_171599_("Shape10", CubeListBuilder.m_171558_().m_171514_(100, 0).m_171480_().m_171488_(0.0F, 0.0F, 0.0F, 11.0F, 2.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-5.5F, -10.0F, -11.5F));

		Shape8.m_171599_("Shape11", CubeListBuilder.m_171558_().m_171514_(100, 24).m_171480_().m_171488_(0.0F, 0.0F, 0.0F, 10.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-5.0F, -11.0F, -11.0F));

		Shape8.m_171599_("Shape12", CubeListBuilder.m_171558_().m_171514_(200, 24).m_171488_(0.0F, 0.0F, 0.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, -20.0F, -8.0F));

		// The 512-wide texture is needed because Shape9 and Shape12 read from x offset 200.
		return LayerDefinition.m_171565_(meshdefinition, 512, 256);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Broken cream tilts its upper layers
		if(entity instanceof WhippedCreamEntity) {
			// Both branches set all three angles, so a cream that is no longer broken drops the
			// tilt left from earlier frames. The rotations nest: -0.2618 on Shape6 plus 0.2618 on
			// Shape7 leaves Shape7 level relative to Shape1, and Shape8 ends at a net 0.2618. For
			// entities of any other type, the angles are left as they were.
			if(((WhippedCreamEntity)entity).isBroken()) {
				Shape1.m_171324_("Shape6").f_104203_ = -0.2618f;
				Shape1.m_171324_("Shape6").m_171324_("Shape7").f_104203_ = 0.2618f;
				Shape1.m_171324_("Shape6").m_171324_("Shape7").m_171324_("Shape8").f_104203_ = 0.2618f;
			} else {
				Shape1.m_171324_("Shape6").f_104203_ = 0.0f;
				Shape1.m_171324_("Shape6").m_171324_("Shape7").f_104203_ = 0.0f;
				Shape1.m_171324_("Shape6").m_171324_("Shape7").m_171324_("Shape8").f_104203_ = 0.0f;
			}
		}
	}

	@Override
	public void m_7695_(PoseStack stack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing Shape1 draws the whole stack, because every other part is its descendant.
		Shape1.m_104306_(stack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
