/*
 * Draws a slice whose topping is chosen per entity. createBodyLayer builds a slice part with seven
 * topping children. The constructor looks up the slice and then each child by name into the
 * toppings array. Before each draw, m_6973_ reads the slice type from a PizzaSliceEntity and makes
 * exactly the matching topping visible. m_7695_ then renders the slice, which draws whichever
 * children are visible. m_6973_ must run before m_7695_ for each entity, because the visibility
 * flags are shared model state that keeps whatever the last call set.
 */
package com.norravan.foodbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norravan.foodbosses.entities.PizzaSliceEntity;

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
 * Placeholder pizza slice on the shared 256x256 pizzaentitytexture.png: PizzaModel's slice1 cubes
 * with one topping on top. The synced slice type (1 pepperoni, 2 sausage, 3 mushroom, 4 bacon,
 * 5 pineapple, 6 olive, 7 pepper) picks the topping shown.
 */
public class PizzaSliceModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Key under which this layer definition is registered and baked.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("foodbosses", "pizza_slice"), "main");
	// In slice type order: index i holds the topping of type i + 1.
	private static final String[] TOPPINGS = {"pepperoni", "sausage", "mushroom", "bacon", "pineapple", "olive", "pepper"};
	/**
	 * Root of everything drawn, because the toppings are its children.
	 */
	private final ModelPart slice;
	/**
	 * Sized from TOPPINGS, so adding a name there grows the array and the lookup loop together.
	 */
	private final ModelPart[] toppings = new ModelPart[TOPPINGS.length];

	public PizzaSliceModel(ModelPart root) {
		this.slice = root.m_171324_("slice");
		// Each TOPPINGS name must also be created as a child of slice in createBodyLayer, or the
		// lookup fails when the model is constructed.
		for (int i = 0; i < TOPPINGS.length; i++) {
			this.toppings[i] = this.slice.m_171324_(TOPPINGS[i]);
		}
	}

	/**
	 * Locally the slice cubes span z -7..21 and y -3..2. The pose (0, 22, -7) turns that into z
	 * -14..14 and y 19..24, centring the slice on the entity with its lowest face at 24. Because
	 * the toppings are built as children of slice, they move with it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// PizzaModel's slice1 cubes and UVs, shifted 17 back so the slice is centred on the entity.
		PartDefinition slice = partdefinition.m_171599_("slice", CubeListBuilder.m_171558_()
		.m_171514_(64, 66).m_171480_().m_171488_(-4.0F, -1.0F, -7.0F, 8.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(64, 48).m_171480_().m_171488_(-5.0F, -1.0F, -3.0F, 10.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(64, 30).m_171480_().m_171488_(-6.0F, -1.0F, 1.0F, 12.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(64, 15).m_171480_().m_171488_(-7.0F, -1.0F, 5.0F, 14.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(64, 0).m_171480_().m_171488_(-8.0F, -1.0F, 9.0F, 16.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(0, 0).m_171480_().m_171488_(-10.0F, -3.0F, 17.0F, 20.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 22.0F, -7.0F));

		// The toppings use PizzaModel's topping cubes and UVs and rest on the slice's top face
		// (y -1), in its wide part.
		PartPose onTop = PartPose.m_171419_(0.0F, -1.0F, 8.0F);
		// With the onTop pose, topping coordinates are offset by (0, -1, 8) from the slice pivot.
		// The pepperoni's z -2.5..2.5 therefore sits at slice z 5.5..10.5, and its underside rests
		// at slice y -1. Each child name here must match TOPPINGS.
		slice.m_171599_("pepperoni", CubeListBuilder.m_171558_().m_171514_(0, 151).m_171480_().m_171488_(-2.5F, -1.0F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), onTop);
		slice.m_171599_("sausage", CubeListBuilder.m_171558_().m_171514_(29, 151).m_171480_().m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), onTop);
		slice.m_171599_("mushroom", CubeListBuilder.m_171558_().m_171514_(103, 165).m_171480_().m_171488_(-2.5F, -1.0F, 0.0F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(103, 151).m_171480_().m_171488_(-1.0F, -1.0F, -3.0F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), onTop);
		slice.m_171599_("bacon", CubeListBuilder.m_171558_().m_171514_(126, 151).m_171480_().m_171488_(-1.5F, -1.0F, -3.5F, 3.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), onTop);
		slice.m_171599_("pineapple", CubeListBuilder.m_171558_().m_171514_(77, 171).m_171480_().m_171488_(-1.0F, -2.0F, 1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(77, 161).m_171480_().m_171488_(-1.5F, -2.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(77, 151).m_171480_().m_171488_(-2.0F, -2.0F, -3.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), onTop);
		slice.m_171599_("olive", CubeListBuilder.m_171558_().m_171514_(55, 151).m_171480_().m_171488_(-1.5F, -2.0F, -1.5F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(55, 151).m_171480_().m_171488_(0.5F, -2.0F, -1.5F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(55, 159).m_171480_().m_171488_(-1.5F, -2.0F, -1.5F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(55, 159).m_171480_().m_171488_(-1.5F, -2.0F, 0.5F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), onTop);
		slice.m_171599_("pepper", CubeListBuilder.m_171558_().m_171514_(155, 151).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(156, 163).m_171480_().m_171488_(-0.5F, -1.5F, 3.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), onTop);

		// All slice and topping UVs come from the same 256x256 sheet, so one size serves every
		// part.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Sets only visibility flags. Geometry and pose stay as built.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// For any other entity the flags are not touched and keep the values from the previous
		// call.
		if (entity instanceof PizzaSliceEntity) {
			// The type is expected in 1..7. A value of 0 or one above 7 matches no index, so every
			// topping is hidden and a bare slice is drawn.
			int sliceType = ((PizzaSliceEntity) entity).getSliceType();
			for (int i = 0; i < this.toppings.length; i++) {
				// For example, slice type 3 sets the flag true only at i = 2 (mushroom) and false
				// for the other six, so exactly one topping shows.
				this.toppings[i].f_104207_ = sliceType == i + 1;
			}
		}
	}

	/**
	 * Draws the slice and, through it, its children. Toppings hidden by m_6973_ are skipped.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		slice.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
