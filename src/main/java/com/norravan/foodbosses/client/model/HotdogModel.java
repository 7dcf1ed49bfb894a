/*
 * Defines a hot dog model as four independent top-level parts: the sausage, two side buns and a
 * back bun, built by createBodyLayer on a 128×128 texture. The constructor fetches the parts by
 * name from the baked root, m_6973_ leaves them untouched, and m_7695_ draws all four in turn, so
 * the shape never animates.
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
 * Extends EntityModel directly rather than HierarchicalModel, so there is no root accessor and
 * m_7695_ must name each part to draw.
 */
public class HotdogModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("foodbosses", "hotdog"), "main");
	/**
	 * One field per top-level part; none are nested, so each has to be drawn on its own.
	 */
	private final ModelPart hotdog;
	private final ModelPart bun1;
	private final ModelPart bun2;
	private final ModelPart bun_back;

	/**
	 * These four names must match the ones given in createBodyLayer.
	 */
	public HotdogModel(ModelPart root) {
		this.hotdog = root.m_171324_("hotdog");
		this.bun1 = root.m_171324_("bun1");
		this.bun2 = root.m_171324_("bun2");
		this.bun_back = root.m_171324_("bun_back");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The sausage is a 10×52×10 box from y -24 to 28, with an 8×2×8 cap flush on each end (28
		// to 30 and -26 to -24). Both caps reuse texture region (40, 0).
		PartDefinition hotdog = partdefinition.m_171599_("hotdog", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -24.0F, -5.0F, 10.0F, 52.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(40, 0).m_171488_(-4.0F, 28.0F, -4.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(40, 0).m_171488_(-4.0F, -26.0F, -4.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -6.0F, 0.0F));

		// bun1 and bun2 are the same shape mirrored, at x -8 and 8 with rotations of -0.7854 and
		// 0.7854 (about π/4). Their span of y -24 to 28 with caps leaves the capped sausage
		// reaching two units past them at each end.
		PartDefinition bun1 = partdefinition.m_171599_("bun1", CubeListBuilder.m_171558_().m_171514_(0, 62).m_171488_(-5.0F, -22.0F, -5.0F, 10.0F, 48.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(40, 62).m_171488_(-4.0F, 26.0F, -4.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(40, 62).m_171488_(-4.0F, -24.0F, -4.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, -6.0F, 3.0F, 0.0F, -0.7854F, 0.0F));

		PartDefinition bun2 = partdefinition.m_171599_("bun2", CubeListBuilder.m_171558_().m_171514_(0, 62).m_171488_(-5.0F, -22.0F, -5.0F, 10.0F, 48.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(40, 62).m_171488_(-4.0F, 26.0F, -4.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(40, 62).m_171488_(-4.0F, -24.0F, -4.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.0F, -6.0F, 3.0F, 0.0F, 0.7854F, 0.0F));

		// bun_back's box starts at x -11 and is 16 wide, so with its pivot at x 3 it spans x -8 to
		// 8, bridging the two side buns, and it sits back at z 9.
		PartDefinition bun_back = partdefinition.m_171599_("bun_back", CubeListBuilder.m_171558_().m_171514_(72, 58).m_171488_(-11.0F, -22.0F, -5.0F, 16.0F, 48.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(88, 0).m_171488_(-11.0F, 26.0F, -4.0F, 16.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(88, 0).m_171488_(-11.0F, -24.0F, -4.0F, 16.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.0F, -6.0F, 9.0F));

		// Texture sheet of 128×128, large enough for every region used above, including (88, 0)
		// and (72, 58) for bun_back.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Left empty, so every part keeps the pose from createBodyLayer whatever the entity is doing.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Draws the four parts in fixed order with the same pose stack, light, overlay and colour.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		hotdog.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bun1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bun2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bun_back.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
