/*
 * Defines a tank-shaped entity model with a turret that carries a small figure. It builds the part
 * tree once as a 256 by 256 textured layer, then poses and draws it each frame. createBodyLayer
 * gives the root three top-level parts: base and the two wheel strips. The constructor takes those
 * three from the root by name. The pose method reaches the turret, cannon and figure head through
 * chained name lookups under base, so those names must match the ones given in createBodyLayer.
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

public class ToyTankModel<T extends Entity> extends EntityModel<T> {
	/**
	 * The root handed to the constructor must be built from createBodyLayer's mesh, because the
	 * constructor and the pose method expect exactly these part names.
	 */
	public static final ModelLayerLocation LAYER_LOCATION =
			new ModelLayerLocation(new ResourceLocation("foodbosses", "toytank"), "main");
	private final ModelPart base;
	private final ModelPart wheels1;
	private final ModelPart wheels2;

	/**
	 * Only the three root-level parts are kept as fields. Deeper parts are not cached and are
	 * looked up by name on every pose call.
	 */
	public ToyTankModel(ModelPart root) {
		this.base = root.m_171324_("base");
		this.wheels1 = root.m_171324_("wheels1");
		this.wheels2 = root.m_171324_("wheels2");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Base holds a 20 by 5 by 24 hull with an 18 by 5 by 22 deck stacked on it, placed at y 22
		// and z 1. The turret and everything above it hang off this part.
		PartDefinition base = partdefinition.m_171599_("base", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-10.0F, -5.0F, -12.0F, 20.0F, 5.0F, 24.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 29).m_171488_(-9.0F, -10.0F, -10.0F, 18.0F, 5.0F, 22.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 22.0F, 1.0F));

		// The turret pivots at y -10 relative to base, which is the top face of the deck box
		// spanning y -10 to -5, so the turret sits on the deck.
		PartDefinition tank_head = base.m_171599_("tank_head", CubeListBuilder.m_171558_().m_171514_(0, 90).m_171488_(-7.0F, -6.0F, -7.0F, 14.0F, 6.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -10.0F, 4.0F));

		// The barrel is 16 long and the muzzle block is 3 deep and ends at z -19. Both use texture
		// offset 0,110.
		tank_head.m_171599_("cannon", CubeListBuilder.m_171558_().m_171514_(0, 110).m_171488_(-1.0F, -1.0F, -16.0F, 2.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 110).m_171488_(-2.0F, -2.0F, -19.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.0F, -7.0F));

		tank_head.m_171599_("lid", CubeListBuilder.m_171558_().m_171514_(0, 128).m_171488_(-4.0F, -1.0F, -10.0F, 8.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.0F, 5.0F, -1.8326F, 0.0F, 0.0F));

		// The figure, its arms, head and hat form a nested chain under the turret, so turning the
		// turret carries the figure with it.
		PartDefinition random_nitwit = tank_head.m_171599_("random_nitwit", CubeListBuilder.m_171558_().m_171514_(248, 0).m_171488_(-1.5F, -4.0F, -1.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -6.0F, 1.0F));

		PartDefinition arm1 = random_nitwit.m_171599_("arm1", CubeListBuilder.m_171558_().m_171514_(252, 5).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, -3.5F, -0.5F));

		arm1.m_171599_("elbow1", CubeListBuilder.m_171558_().m_171514_(252, 9).m_171488_(0.0F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.5F, 2.5F, 0.0F));

		PartDefinition arm2 = random_nitwit.m_171599_("arm2", CubeListBuilder.m_171558_().m_171514_(252, 5).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -3.5F, -0.5F, 0.0F, 0.0F, 2.3562F));

		arm2.m_171599_("elbow2", CubeListBuilder.m_171558_().m_171514_(252, 9).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, 0.0F, 0.0F, 0.0F, 1.5708F));

		// A 16-unit cube with a deformation of -6 draws 16 + 2 × -6 = 4 units wide while keeping
		// the 16-unit texture layout. The hat likewise draws 8 - 3 = 5 wide.
		PartDefinition head = random_nitwit.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(192, 13).m_171488_(-8.0F, -10.0F, -8.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(-6.0F)), PartPose.m_171419_(0.0F, -4.0F, -0.5F));

		PartDefinition hat = head.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(224, 45).m_171488_(-4.0F, -6.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(-1.5F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		hat.m_171599_("hat_extra", CubeListBuilder.m_171558_().m_171514_(224, 61).m_171488_(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 8.0F, new CubeDeformation(-1.75F)), PartPose.m_171419_(0.0F, -4.75F, 0.0F));

		// The two strips are identical, 3 by 8 by 26, and sit at x -11.5 and 11.5. The left one
		// spans x -13 to -10, so it meets the hull's edge at -10 without overlapping it.
		partdefinition.m_171599_("wheels1", CubeListBuilder.m_171558_().m_171514_(0, 56).m_171488_(-1.5F, -4.0F, -13.0F, 3.0F, 8.0F, 26.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-11.5F, 20.0F, 0.0F));

		partdefinition.m_171599_("wheels2", CubeListBuilder.m_171558_().m_171514_(0, 56).m_171488_(-1.5F, -4.0F, -13.0F, 3.0F, 8.0F, 26.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(11.5F, 20.0F, 0.0F));

		// The 256 by 256 size must match the image, since the figure parts read from x offsets up
		// to 252.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Degrees are converted to radians and then halved, so a net head yaw of 90 gives about
		// 0.785. The same field is set on the head and on its ancestor turret, so the two halves
		// add up and the head turns by the full yaw.
		this.base.m_171324_("tank_head").m_171324_("random_nitwit").m_171324_("head").f_104204_ = netHeadYaw * ((float)Math.PI / 180F) / 2.0F;
		this.base.m_171324_("tank_head").f_104204_ = netHeadYaw * ((float)Math.PI / 180F) / 2.0F;
		// Pitch is not halved. The head and cannon each take the full head pitch, while the
		// turret's pitch is never set here.
		this.base.m_171324_("tank_head").m_171324_("random_nitwit").m_171324_("head").f_104203_ = headPitch * ((float)Math.PI / 180F);
		this.base.m_171324_("tank_head").m_171324_("cannon").f_104203_ = headPitch * ((float)Math.PI / 180F);
	}

	@Override
	public void m_7695_(PoseStack stack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the root-level parts are drawn directly. The turret, cannon, lid and figure are
		// reached through base.
		base.m_104306_(stack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		wheels1.m_104306_(stack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		wheels2.m_104306_(stack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
