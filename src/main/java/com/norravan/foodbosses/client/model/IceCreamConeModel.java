/*
 * Draws an ice cream cone whose three stacked scoops disappear as the entity's scoop count drops.
 * createBodyLayer registers the cone and three scoop parts, and the constructor fetches each one.
 * The per-frame method reads the entity's remaining scoops and sets each scoop's flag. The render
 * override draws all four parts, so scoops switched off do not appear. That method never touches
 * the cone's flag.
 */
package com.norravan.foodbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norravan.foodbosses.entities.IceCreamConeEntity;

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
 * Placeholder ice cream cone: a cone with three scoops stacked on it. A scoop hides once the
 * entity has fewer scoops left than its place in the stack, so the top one goes first.
 */
public class IceCreamConeModel<T extends Entity> extends EntityModel<T> {
	/**
	 * The layer key under which the four-part mesh is registered and baked.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("foodbosses", "icecream_cone"), "main");
	private final ModelPart cone;
	private final ModelPart scoop1;
	private final ModelPart scoop2;
	private final ModelPart scoop3;

	public IceCreamConeModel(ModelPart root) {
		// These names must match the four parts registered in createBodyLayer.
		this.cone = root.m_171324_("cone");
		this.scoop1 = root.m_171324_("scoop1");
		this.scoop2 = root.m_171324_("scoop2");
		this.scoop3 = root.m_171324_("scoop3");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The cone stands 28 tall and each 8-tall scoop sits on the one below, filling the 53-unit
		// hitbox. Each scoop has its own UV row, so the three can differ in flavour.
		partdefinition.m_171599_("cone", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -28.0F, -5.0F, 10.0F, 28.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		// The stacking works only because each scoop's top y is 8 above the one below: -36, -44,
		// -52. Changing a scoop's height means shifting every scoop above it.
		partdefinition.m_171599_("scoop1", CubeListBuilder.m_171558_().m_171514_(0, 38).m_171488_(-8.0F, -36.0F, -8.0F, 16.0F, 8.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		partdefinition.m_171599_("scoop2", CubeListBuilder.m_171558_().m_171514_(0, 62).m_171488_(-8.0F, -44.0F, -8.0F, 16.0F, 8.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		partdefinition.m_171599_("scoop3", CubeListBuilder.m_171558_().m_171514_(0, 86).m_171488_(-8.0F, -52.0F, -8.0F, 16.0F, 8.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The cast is guarded, so other entity types leave the scoop flags unchanged.
		if (entity instanceof IceCreamConeEntity) {
			// For example, 2 scoops left shows scoop1 and scoop2 and hides scoop3. A count of 0 or
			// below hides all three, leaving only the cone. Any count of 3 or more shows all
			// three.
			int scoopsLeft = ((IceCreamConeEntity) entity).getScoopsLeft();
			this.scoop1.f_104207_ = scoopsLeft >= 1;
			this.scoop2.f_104207_ = scoopsLeft >= 2;
			this.scoop3.f_104207_ = scoopsLeft >= 3;
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The cone is drawn unconditionally, and the scoops draw only when the per-frame step left
		// them on.
		cone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		scoop1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		scoop2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		scoop3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
