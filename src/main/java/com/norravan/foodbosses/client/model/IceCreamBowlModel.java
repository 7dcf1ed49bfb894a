/*
 * Builds and animates a Minecraft entity model: a wide bowl with a pedestal, walls and a base
 * plate, nine identical scoop cubes and two copies of a spoon. createBodyLayer describes the cubes
 * once, and the constructor then looks up the "bowl" part from the baked root. Each frame, m_6973_
 * first calls resetDefaultAngles, then reads the attack type and attack frame from an
 * IceCreamBowlEntity and overwrites selected pose fields of the bowl part. m_7695_ draws the bowl
 * part and all of its children.
 */
package com.norravan.foodbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norravan.foodbosses.entities.IceCreamBowlEntity;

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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class IceCreamBowlModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Layer key under which createBodyLayer is expected to be registered, so the renderer can bake
	 * the root passed to the constructor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("foodbosses", "icecreambowl"), "main");
	/**
	 * The only part held; every child, including both spoons, is reached from here by name at
	 * animation time.
	 */
	private final ModelPart bowl;

	/**
	 * The "bowl" lookup must use the same name as createBodyLayer, and the part is shared by all
	 * entities rendered with this model.
	 */
	public IceCreamBowlModel(ModelPart root) {
		this.bowl = root.m_171324_("bowl");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Root part placed at 24 on the second axis, holding a 20x3x20 foot, a 10x10x10 stem, two
		// 48x18x2 walls at z -24 and z 22, and a 44x2x44 floor from y -15 to -13. The scoops below
		// are placed at y -15, which is the top of this floor.
		PartDefinition bowl = partdefinition.m_171599_("bowl", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-10.0F, -3.0F, -10.0F, 20.0F, 3.0F, 20.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 23).m_171488_(-5.0F, -13.0F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 43).m_171488_(-24.0F, -31.0F, -24.0F, 48.0F, 18.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 43).m_171488_(-24.0F, -31.0F, 22.0F, 48.0F, 18.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 63).m_171488_(-22.0F, -15.0F, -22.0F, 44.0F, 2.0F, 44.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Repeats the two 48x18x2 wall cubes and texture offset (0, 43) from the bowl part, posed
		// with -1.5708, so a matching second pair of walls reuses the same texture region.
		bowl.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 43).m_171488_(-24.0F, -31.0F, -24.0F, 48.0F, 18.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 43).m_171488_(-24.0F, -31.0F, 22.0F, 48.0F, 18.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		// Every scoop is a 13x13x13 cube centred on its pivot. Their texture offsets step by 26 on
		// the second axis (0, 26, ..., 208), which is two cube heights, so the nine regions do not
		// overlap.
		bowl.m_171599_("scoop_strawberry", CubeListBuilder.m_171558_().m_171514_(204, 0).m_171488_(-6.5F, -13.0F, -6.5F, 13.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(14.5F, -15.0F, 14.5F));

		bowl.m_171599_("scoop_chocolate", CubeListBuilder.m_171558_().m_171514_(204, 26).m_171488_(-6.5F, -13.0F, -6.5F, 13.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(15.5F, -15.0F, 0.5F));

		bowl.m_171599_("scoop_vanilla", CubeListBuilder.m_171558_().m_171514_(204, 52).m_171488_(-6.5F, -13.0F, -6.5F, 13.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(13.5F, -15.0F, -15.5F));

		bowl.m_171599_("scoop_minty", CubeListBuilder.m_171558_().m_171514_(204, 78).m_171488_(-6.5F, -13.0F, -6.5F, 13.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.5F, -15.0F, -12.5F));

		bowl.m_171599_("scoop_cookiedough", CubeListBuilder.m_171558_().m_171514_(204, 104).m_171488_(-6.5F, -13.0F, -6.5F, 13.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.5F, -15.0F, 1.5F));

		bowl.m_171599_("scoop_starred", CubeListBuilder.m_171558_().m_171514_(204, 130).m_171488_(-6.5F, -13.0F, -6.5F, 13.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.5F, -15.0F, 15.5F));

		bowl.m_171599_("scoop_smore", CubeListBuilder.m_171558_().m_171514_(204, 156).m_171488_(-6.5F, -13.0F, -6.5F, 13.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-13.5F, -15.0F, 13.5F));

		bowl.m_171599_("scoop_chocolatechipcookiedough", CubeListBuilder.m_171558_().m_171514_(204, 182).m_171488_(-6.5F, -13.0F, -6.5F, 13.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-15.5F, -15.0F, -0.5F));

		bowl.m_171599_("scoop_dice", CubeListBuilder.m_171558_().m_171514_(204, 208).m_171488_(-6.5F, -13.0F, -6.5F, 13.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-14.5F, -15.0F, -14.5F));

		// Resting spoon: a 5x64x1 handle with a 12x15x1 head starting at 64 along the same axis,
		// placed outside the bowl at (42.5, -72, 43).
		bowl.m_171599_("spoon", CubeListBuilder.m_171558_().m_171514_(0, 191).m_171488_(-2.5F, 0.0F, 0.0F, 5.0F, 64.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 240).m_171488_(-6.0F, 64.0F, 0.0F, 12.0F, 15.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(42.5F, -72.0F, 43.0F, -0.7854F, 0.7854F, 0.0F));

		// Same cubes and texture offsets as "spoon" but a different pose. resetDefaultAngles shows
		// only "spoon", and attack type 1 swaps the two, so exactly one is drawn.
		bowl.m_171599_("spoon_attack", CubeListBuilder.m_171558_().m_171514_(0, 191).m_171488_(-2.5F, 0.0F, 0.0F, 5.0F, 64.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 240).m_171488_(-6.0F, 64.0F, 0.0F, 12.0F, 15.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-22.5F, -22.0F, -0.5F, 0.0F, 0.0F, 1.9199F));

		// The 256x256 size covers the highest texture offsets used above, such as the scoop at v
		// 208 and the spoon head at v 240.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Per-frame pose step. Because everything is reset first, any field a branch does not set
	 * stays zero. For example, f_104205_ is zero in frames 10 and later of attack type 1.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Entities of other types get no reset at all, so the shared part keeps whatever pose was
		// set last.
		if (entity instanceof IceCreamBowlEntity) {
			IceCreamBowlEntity bowl = (IceCreamBowlEntity) entity;
			// Only the type 2 wobble reads f, so there sin(f * 400) advances by 400/60 ≈ 6.67 per
			// tick.
			float f = ageInTicks / 60.0F;
			int attackFrame = bowl.getAttackFrame();
			
			// Set up default angles
			resetDefaultAngles(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			
			// Type 1 shows the attack spoon and hides the resting one for every frame of the
			// attack.
			if (bowl.getAttackType() == 1) {
				this.bowl.m_171324_("spoon").f_104207_ = false;
				this.bowl.m_171324_("spoon_attack").f_104207_ = true;
				// Frames 0 to 5 ramp f_104205_ by -0.0349 per frame; frame 5 gives -0.1745, the
				// value held in frames 6 to 8.
				if (((IceCreamBowlEntity)bowl).getAttackFrame() <= 5) {
					this.bowl.f_104205_ = -0.034900002f * attackFrame;
				}
				else if (((IceCreamBowlEntity)bowl).getAttackFrame() <= 8) {
					this.bowl.f_104205_ = -0.1745f;
				}
				else if (((IceCreamBowlEntity)bowl).getAttackFrame() == 9) {
					// Frame 9 sits halfway between the two holds: f_104205_ is half of -0.1745,
					// and f_104203_ is half of the 0.1745 used from frame 10.
					this.bowl.f_104205_ = -0.08725f;
					this.bowl.f_104203_ = 0.08725f;
				}
				else if (((IceCreamBowlEntity)bowl).getAttackFrame() <= 12) {
					this.bowl.f_104203_ = 0.1745f;
					// 240 per tick is converted by π/180, so this value grows with ageInTicks
					// without wrapping for as long as frames 10 to 12 last.
					this.bowl.f_104204_ = ageInTicks*240 * ((float)Math.PI / 180F);
				}
				else if (((IceCreamBowlEntity)bowl).getAttackFrame() >= 13) {
					// From frame 13 on, only f_104203_ stays set, so the spin value from frames 10
					// to 12 drops back to zero.
					this.bowl.f_104203_ = 0.1745f;
				}
				
			}
			else if (bowl.getAttackType() == 2) {
				if (((IceCreamBowlEntity)bowl).getAttackFrame() <= 4) {
					// 0.06545 × 4 = 0.2618, so frame 4 reaches the value held in frames 5 to 7.
					this.bowl.f_104203_ = 0.06545f * attackFrame;
					this.bowl.f_104200_ = Mth.m_14031_(f * 400) * 3;
					this.bowl.f_104202_ = Mth.m_14031_(f * 400) * 3;
				}
				else if (((IceCreamBowlEntity)bowl).getAttackFrame() <= 7) {
					this.bowl.f_104203_ = 0.2618f;
					this.bowl.f_104200_ = Mth.m_14031_(f * 400) * 3;
					this.bowl.f_104202_ = Mth.m_14031_(f * 400) * 3;
				}
				else if (((IceCreamBowlEntity)bowl).getAttackFrame() <= 10) {
					// Frames 8 to 10 step down by 0.2618/3; frame 10 gives 0.2618 − 0.0873 × 3 =
					// 0. The wobble stops after this.
					this.bowl.f_104203_ = 0.2618f - (0.2618f/3.0f) * (attackFrame - 7);
					this.bowl.f_104200_ = Mth.m_14031_(f * 400) * 3;
					this.bowl.f_104202_ = Mth.m_14031_(f * 400) * 3;
				}
				else if (((IceCreamBowlEntity)bowl).getAttackFrame() <= 13) {
					// Frames 11 to 13 step by -0.14543; frame 13 gives about -0.4363, the value
					// held in frames 14 to 18.
					this.bowl.f_104203_ = -0.14543334f * (attackFrame - 10);
				}
				else if (((IceCreamBowlEntity)bowl).getAttackFrame() <= 18) {
					this.bowl.f_104203_ = -0.4363f;
				}
				else if (((IceCreamBowlEntity)bowl).getAttackFrame() <= 20) {
					// Frames 19 and 20 add 0.21815 each, so frame 20 gives -0.4363 + 0.4363 = 0.
					// Frames past 20 keep the reset pose.
					this.bowl.f_104203_ = -0.4363f - (-0.21815f) * (attackFrame - 18);
				}
			}
			
		}
	}
	
	/**
	 * Zeroes the five pose fields that m_6973_ writes and restores the resting spoon, so poses
	 * from earlier frames or other entities sharing this model do not carry over.
	 */
	public void resetDefaultAngles(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.bowl.f_104203_ = 0f;
		this.bowl.f_104204_ = 0f;
		this.bowl.f_104205_ = 0f;
		this.bowl.f_104200_ = 0f;
		this.bowl.f_104202_ = 0f;
		this.bowl.m_171324_("spoon").f_104207_ = true;
		this.bowl.m_171324_("spoon_attack").f_104207_ = false;
	}

	/**
	 * Draws the bowl part and its children, including whichever spoon is currently visible, with
	 * the caller's light, overlay and colour.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bowl.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
