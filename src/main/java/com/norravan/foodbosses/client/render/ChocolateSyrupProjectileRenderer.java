/*
 * Draws ChocolateSyrupProjectileEntity on the client by reusing IceCreamScoopModel with a
 * chocolate syrup texture. It overrides m_6441_ to return a constant 0.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.IceCreamScoopModel;
import com.norravan.foodbosses.entities.projectile.ChocolateSyrupProjectileEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ChocolateSyrupProjectileRenderer extends MobRenderer<ChocolateSyrupProjectileEntity, IceCreamScoopModel<ChocolateSyrupProjectileEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/icecream/chocolatesyrup_projectile.png");

	public ChocolateSyrupProjectileRenderer(EntityRendererProvider.Context renderManagerIn) {
		// The model part comes from m_174023_ for IceCreamScoopModel.LAYER_LOCATION, so this
		// projectile shares the ice cream scoop geometry; 0.5 is the shadow radius.
		super(renderManagerIn, new IceCreamScoopModel<>(renderManagerIn.m_174023_(IceCreamScoopModel.LAYER_LOCATION)), 0.5F);
	}

	@Override
	protected float m_6441_(ChocolateSyrupProjectileEntity entityLivingBaseIn) {
		// The value is 0 for every projectile and the superclass is not consulted, so no
		// per-entity state feeds it.
		return 0f;
	}

	@Override
	public ResourceLocation m_5478_(ChocolateSyrupProjectileEntity entity) {
		return TEXTURE;
	}
}
