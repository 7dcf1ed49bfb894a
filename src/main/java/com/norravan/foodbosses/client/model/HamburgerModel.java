/*
 * Draws one burger layer by building seven flat ingredient slabs as separate parts. Before each
 * draw it switches each slab on or off from the entity's flags. createBodyLayer registers the
 * seven names, and the constructor fetches each by that name. The per-frame method sets the flags,
 * and the render override then draws all seven, so only slabs left on appear. For a non-hamburger
 * entity the flags stay as the last hamburger left them.
 */
package com.norravan.foodbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norravan.foodbosses.entities.HamburgerEntity;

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
 * Placeholder hamburger layer. Each hamburger entity is one layer of a stacked burger, so the
 * model holds one flat cube per ingredient and shows only the one the entity's synced flags name.
 */
public class HamburgerModel<T extends Entity> extends EntityModel<T> {
	/**
	 * The layer key under which the seven-part mesh is registered and baked.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("foodbosses", "hamburger"), "main");
	private final ModelPart bottom_bun;
	private final ModelPart burger;
	private final ModelPart onion;
	private final ModelPart tomato;
	private final ModelPart lettuce;
	private final ModelPart cheese;
	private final ModelPart top_bun;

	public HamburgerModel(ModelPart root) {
		// Each lookup name must match a part registered in createBodyLayer, and all seven must
		// exist for construction to succeed.
		this.bottom_bun = root.m_171324_("bottom_bun");
		this.burger = root.m_171324_("burger");
		this.onion = root.m_171324_("onion");
		this.tomato = root.m_171324_("tomato");
		this.lettuce = root.m_171324_("lettuce");
		this.cheese = root.m_171324_("cheese");
		this.top_bun = root.m_171324_("top_bun");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Every ingredient rests on the ground; the UVs are stacked down the sheet in this order.
		partdefinition.m_171599_("bottom_bun", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.0F, -3.0F, -7.0F, 14.0F, 3.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		partdefinition.m_171599_("burger", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-7.0F, -2.0F, -7.0F, 14.0F, 2.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		partdefinition.m_171599_("onion", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171488_(-7.0F, -1.0F, -7.0F, 14.0F, 1.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		partdefinition.m_171599_("tomato", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-6.0F, -1.0F, -6.0F, 12.0F, 1.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		// At 16 wide, the lettuce overhangs the 14-wide buns by one unit on each side. Its UV
		// footprint is 2*(16+16)=64 texels, the full sheet width.
		partdefinition.m_171599_("lettuce", CubeListBuilder.m_171558_().m_171514_(0, 61).m_171488_(-8.0F, -1.0F, -8.0F, 16.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		partdefinition.m_171599_("cheese", CubeListBuilder.m_171558_().m_171514_(0, 78).m_171488_(-7.5F, -1.0F, -7.5F, 15.0F, 1.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		partdefinition.m_171599_("top_bun", CubeListBuilder.m_171558_().m_171514_(0, 94).m_171488_(-7.0F, -4.0F, -7.0F, 14.0F, 4.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// The sheet is twice as tall as wide to fit the seven UV rows stacked down one column.
		return LayerDefinition.m_171565_(meshdefinition, 64, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The instanceof check guards the cast, so any other entity type leaves the parts as they
		// were.
		if (entity instanceof HamburgerEntity) {
			// Every part is written each frame, because the one model is shared by all layers.
			HamburgerEntity hamburger = (HamburgerEntity) entity;
			// For example, an entity whose only true flag is isCheese shows just the 15x15x1
			// cheese slab from y -1 to 0. If more than one flag is true, the matching slabs all
			// appear, overlapping at ground level.
			this.bottom_bun.f_104207_ = hamburger.isBottomBun();
			this.burger.f_104207_ = hamburger.isBurger();
			this.onion.f_104207_ = hamburger.isOnion();
			this.tomato.f_104207_ = hamburger.isTomato();
			this.lettuce.f_104207_ = hamburger.isLettuce();
			this.cheese.f_104207_ = hamburger.isCheese();
			this.top_bun.f_104207_ = hamburger.isTopBun();
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// All seven parts are drawn every time, and a part switched off in the per-frame step
		// draws nothing, so the flags alone decide what appears.
		bottom_bun.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		burger.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		onion.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		tomato.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		lettuce.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		cheese.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		top_bun.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
