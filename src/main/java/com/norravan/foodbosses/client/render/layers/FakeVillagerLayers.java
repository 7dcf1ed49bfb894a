/*
 * Draws a villager model over a living entity in three passes, each with a different texture
 * stacked on the same pose. Before drawing, the layer hands its own model to the parent's
 * func_217111_a and poses it from the entity's animation values. It then draws a type texture, the
 * mod's profession texture and a level texture. The layer draws nothing when func_82150_aj() is
 * true.
 */
package com.norravan.foodbosses.client.render.layers;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.VillagerModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FakeVillagerLayers<T extends LivingEntity> extends LayerRenderer<T, VillagerModel<T>> {
	   /**
	    * This is a separate model of size 0.0F, kept by this layer and posed and drawn in every
	    * pass.
	    */
	   private final EntityModel<T> villagerModel = new VillagerModel<>(0.0F);
	   private static final ResourceLocation PLAINS = new ResourceLocation("textures/entity/villager/type/plains.png");
	   private static final ResourceLocation ICE_CREAM_EMPLOYEE = new ResourceLocation("foodbosses", "textures/entity/villager/profession/icecreamemployee.png");
	   private static final ResourceLocation STONE = new ResourceLocation("textures/entity/villager/profession_level/stone.png");

	   public FakeVillagerLayers(IEntityRenderer<T, VillagerModel<T>> entityRendererIn) {
	      super(entityRendererIn);
	   }

	   public void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
	      if (!entitylivingbaseIn.func_82150_aj()) {
	         this.func_215332_c().func_217111_a(this.villagerModel);
	         // Posing happens once, before any draw, and all three passes reuse that pose, so the
	         // texture layers line up on the same geometry.
	         this.villagerModel.func_212843_a_(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks);
	         this.villagerModel.func_225597_a_(entitylivingbaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	         // The passes run in this order: plains type, ice cream profession, then stone level.
	         // Each pass uses the overlay from func_229117_c_ with 0.0F and colour and alpha of
	         // 1.0.
	         IVertexBuilder ivertexbuilder = bufferIn.getBuffer(RenderType.func_228644_e_(PLAINS));
	         this.villagerModel.func_225598_a_(matrixStackIn, ivertexbuilder, packedLightIn, LivingRenderer.func_229117_c_(entitylivingbaseIn, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
	         IVertexBuilder ivertexbuilder2 = bufferIn.getBuffer(RenderType.func_228644_e_(ICE_CREAM_EMPLOYEE));
	 		 this.villagerModel.func_225598_a_(matrixStackIn, ivertexbuilder2, packedLightIn, LivingRenderer.func_229117_c_(entitylivingbaseIn, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
	         IVertexBuilder ivertexbuilder1 = bufferIn.getBuffer(RenderType.func_228644_e_(STONE));
	         this.villagerModel.func_225598_a_(matrixStackIn, ivertexbuilder1, packedLightIn, LivingRenderer.func_229117_c_(entitylivingbaseIn, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
	      }
	   }
}
