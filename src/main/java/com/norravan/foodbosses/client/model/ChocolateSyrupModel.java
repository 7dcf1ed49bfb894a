/*
 * Models a bottle with a two-part cap and switches it between a resting pose and a shooting pose.
 * createBodyLayer builds the bottle from stacked cubes, with lid1 as its child and lid2 under
 * lid1; the constructor keeps only the bottle root, and m_7695_ draws from it. For a
 * ChocolateSyrupEntity, each m_6973_ call uses isShooting to choose the pose. Shooting aims the
 * bottle and jitters its position using a per-model Random. Otherwise every value the shooting
 * branch touched is put back to rest, because part values stay set between frames.
 */
package com.norravan.foodbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norravan.foodbosses.entities.ChocolateSyrupEntity;

import java.util.Random;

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

public class ChocolateSyrupModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Belongs to this model instance and is used only for the shake offsets.
	 */
	Random rnd = new Random();
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("foodbosses", "chocolate_syrup"), "main");
	private final ModelPart bottle;

	public ChocolateSyrupModel(ModelPart root) {
		this.bottle = root.m_171324_("bottle");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The bottle's built offset of y -8 is the same -8 the animation restores at rest, so the
		// shaking while shooting is centred on the built position.
		PartDefinition bottle = partdefinition.m_171599_("bottle", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-12.0F, 26.0F, -5.0F, 24.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(0, 16).m_171488_(-16.0F, -22.0F, -5.0F, 28.0F, 48.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(0, 74).m_171488_(-12.0F, -28.0F, -5.0F, 24.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(0, 90).m_171488_(12.0F, -18.0F, -4.0F, 14.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(0, 90).m_171488_(12.0F, 16.0F, -4.0F, 14.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(100, 0).m_171488_(20.0F, -12.0F, -4.0F, 6.0F, 28.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(84, 36).m_171488_(-6.0F, -34.0F, -5.0F, 12.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(104, 52).m_171488_(-3.0F, -36.0F, -3.0F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -8.0F, 0.0F));

		PartDefinition lid1 = bottle.m_171599_("lid1", CubeListBuilder.m_171558_().m_171514_(112, 60).m_171488_(-1.0F, -14.0F, -3.0F, 2.0F, 15.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.0F, -27.0F, 0.0F, 0.0F, 0.0F, 0.3491F));

		// lid2 is built rolled -1.9199 under lid1, the same value the animation writes back when
		// the bottle is not shooting.
		lid1.m_171599_("lid2", CubeListBuilder.m_171558_().m_171514_(96, 110).m_171488_(-6.0F, -19.0F, -4.5F, 7.0F, 9.0F, 9.0F, new CubeDeformation(0.0F)).m_171514_(112, 97).m_171488_(-6.0F, -23.0F, -3.0F, 2.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(112, 81).m_171488_(-1.0F, -10.0F, -3.0F, 2.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -14.0F, 0.0F, 0.0F, 0.0F, -1.9199F));
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		float ageInSeconds = ageInTicks / 60F;

		// Other entity types leave the bottle exactly as the last call set it.
		if (entity instanceof ChocolateSyrupEntity) {
			if (((ChocolateSyrupEntity) entity).isShooting()) {
				// aim at the target and shake while shooting
				bottle.f_104204_ = netHeadYaw * 0.017453292F;
				// Head angles in degrees times π/180 give radians; the pitch adds 1.5707 (about 90
				// degrees), which tips the bottle over from upright.
				bottle.f_104203_ = (headPitch * 0.017453292F) + 1.5707F;
				// Each offset is -2 plus nextInt(5), an integer from -2 to 2 drawn again on every
				// call; y uses the same spread around -8, giving -10 to -6.
				bottle.f_104200_ = -2 + rnd.nextInt(5);
				bottle.f_104201_ = -8F + -2 + rnd.nextInt(5);
				bottle.f_104202_ = -2 + rnd.nextInt(5);
				// A roll of 0 cancels lid2's built -1.9199 turn while shooting lasts.
				bottle.m_171324_("lid1").m_171324_("lid2").f_104205_ = 0.0F;
			} else {
				// The rest branch resets all five transform values and the lid2 roll, because the
				// shooting branch changes each of them.
				bottle.f_104203_ = 0.0F;
				bottle.f_104204_ = 0.0F;
				bottle.f_104200_ = 0.0F;
				bottle.f_104201_ = -8F;
				bottle.f_104202_ = 0.0F;
				bottle.m_171324_("lid1").m_171324_("lid2").f_104205_ = -1.9199F;
			}
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bottle.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
