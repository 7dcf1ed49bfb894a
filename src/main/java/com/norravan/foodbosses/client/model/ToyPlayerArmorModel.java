/*
 * Poses and draws a biped armour model for ToyPlayerEntity. The constructor rebuilds field_78116_c
 * with its own box. func_225597_a_ runs the parent posing first, then overwrites head, arm and leg
 * angles. func_225598_a_ draws six parts using the angles last set.
 */
package com.norravan.foodbosses.client.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.norravan.foodbosses.entities.ToyPlayerEntity;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelHelper;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.math.MathHelper;

public class ToyPlayerArmorModel<T extends ToyPlayerEntity> extends BipedModel<T> {
	
	public ToyPlayerArmorModel(float modelSize) {
		super(modelSize);
		// This replaces the part built by super(modelSize), so its box and pivot come from here:
		// an 8x8x8 box from (-4,-8,-4), grown by modelSize, with the pivot at y -0.5.
		this.field_78116_c = new ModelRenderer(this, 0, 0);
		this.field_78116_c.func_78793_a(0.0F, -0.5F, 0.0F);
		this.field_78116_c.func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, modelSize, false);
	}

	@Override
	public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// 0.017453292 is pi/180 and converts degrees to radians, so a netHeadYaw of 90 gives about
		// 1.5708.
		this.field_78116_c.field_78796_g = netHeadYaw * 0.017453292F;
		this.field_78116_c.field_78795_f = headPitch * 0.017453292F;
		
		if(entityIn.func_213398_dR()) {
			// When field_70733_aJ is zero or less, both arms are fixed at a pitch of -2.1816616
			// rad (about -125 degrees) with roll and yaw cleared.
			if(entityIn.field_70733_aJ <= 0.0F) {
				this.field_178724_i.field_78795_f = -2.1816616F;
				this.field_178723_h.field_78795_f = -2.1816616F;
				this.field_178724_i.field_78808_h = 0.0F;
				this.field_178723_h.field_78808_h = 0.0F;
				this.field_178724_i.field_78796_g = 0.0F;
				this.field_178723_h.field_78796_g = 0.0F;
			} else {
				ModelHelper.func_239105_a_(this.field_178724_i, this.field_178723_h, entityIn.func_213398_dR(), this.field_217112_c, ageInTicks);
			}
		}else {
			// The two arms swing half a turn apart with an amplitude of 0.7 times limbSwingAmount.
			// For limbSwing 0 and an amount of 1, this gives 0.7 and -0.7.
			this.field_178724_i.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
			this.field_178723_h.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount * 0.5F;
			this.field_178724_i.field_78808_h = 0.0F;
			this.field_178723_h.field_78808_h = 0.0F;
			this.field_178724_i.field_78796_g = 0.0F;
			this.field_178723_h.field_78796_g = 0.0F;
		}
		
		// The legs use the same formula in every branch, so they swing even while the arms are
		// fixed.
		this.field_178721_j.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
		this.field_178722_k.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount * 0.5F;
	}
	
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only these six parts are drawn, and the colour and alpha arguments are not passed on.
		this.field_78116_c.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		this.field_78115_e.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		this.field_178723_h.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		this.field_178724_i.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		this.field_178721_j.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		this.field_178722_k.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
	}
}
