/*
 * Client-side renderer for IceCreamSandwichEntity: the constructor builds an IceCreamSandwichModel
 * from its LAYER_LOCATION part, and m_5478_ always returns the sandwich texture.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.IceCreamSandwichModel;
import com.norravan.foodbosses.entities.IceCreamSandwichEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class IceCreamSandwichRenderer extends MobRenderer<IceCreamSandwichEntity, IceCreamSandwichModel<IceCreamSandwichEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses",
			"textures/entity/icecream/icecreamsandwich.png");
	
	public IceCreamSandwichRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		// The model part is fetched from the context inside the super call, because the model is
		// one of super's arguments; 1.0F is the float passed alongside it.
		super(renderManagerIn,
				new IceCreamSandwichModel<>(renderManagerIn.m_174023_(IceCreamSandwichModel.LAYER_LOCATION)), 1.0F);
	}
	
	public ResourceLocation m_5478_(IceCreamSandwichEntity entity)
	{
		return TEXTURE;
	}
}
