/*
 * Client-side renderer for IceCreamBowlEntity that draws an IceCreamBowlModel with an
 * IceCreamBowlChocolateLayer added in the constructor, and picks one of four textures from the
 * entity's crack state each time m_5478_ is called. The crack textures share the icecreambowl
 * folder with the base texture.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.IceCreamBowlModel;
import com.norravan.foodbosses.client.render.layers.IceCreamBowlChocolateLayer;
import com.norravan.foodbosses.entities.IceCreamBowlEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class IceCreamBowlRenderer extends MobRenderer<IceCreamBowlEntity, IceCreamBowlModel<IceCreamBowlEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses",
			"textures/entity/icecream/icecreambowl/icecreambowl.png");
	private static final ResourceLocation CRACK1 = new ResourceLocation("foodbosses",
			"textures/entity/icecream/icecreambowl/icecreambowl_crack1.png");
	private static final ResourceLocation CRACK2 = new ResourceLocation("foodbosses",
			"textures/entity/icecream/icecreambowl/icecreambowl_crack2.png");
	private static final ResourceLocation CRACK3 = new ResourceLocation("foodbosses",
			"textures/entity/icecream/icecreambowl/icecreambowl_crack3.png");

	public IceCreamBowlRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new IceCreamBowlModel<>(renderManagerIn.m_174023_(IceCreamBowlModel.LAYER_LOCATION)),
				1.0F);
		// The layer is given this renderer and the context's m_174027_ result, and is passed to
		// m_115326_ only after super has run, since the layer takes this renderer as an argument.
		this.m_115326_(new IceCreamBowlChocolateLayer<>(this, renderManagerIn.m_174027_()));
	}

	/**
	 * Returns the location of an entity's texture.
	 */
	public ResourceLocation m_5478_(IceCreamBowlEntity entity)
	{

		// Crack states 1 to 3 map to CRACK1 to CRACK3; 0 and any value outside 0 to 3, such as -1
		// or 4, give the uncracked TEXTURE.
		switch (entity.getCrackstate())
		{
		case 0:
			return TEXTURE;
		case 1:
			return CRACK1;
		case 2:
			return CRACK2;
		case 3:
			return CRACK3;
		default:
			return TEXTURE;
		}
	}
}
