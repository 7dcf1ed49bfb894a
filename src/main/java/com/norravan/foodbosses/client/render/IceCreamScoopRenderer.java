/*
 * Client-side renderer for IceCreamScoopEntity that reshapes the pose from the entity's melt
 * amount, returns a constant from m_6441_, and picks one of nine flavour textures from the scoop
 * type. Both m_7546_ and m_5478_ read the entity's current values on every call, so a change in
 * melt amount or scoop type shows the next time either is invoked.
 */
package com.norravan.foodbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norravan.foodbosses.client.model.IceCreamScoopModel;
import com.norravan.foodbosses.entities.IceCreamScoopEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class IceCreamScoopRenderer extends MobRenderer<IceCreamScoopEntity, IceCreamScoopModel<IceCreamScoopEntity>>
{
	private static final ResourceLocation STRAWBERRY = new ResourceLocation("foodbosses",
			"textures/entity/icecream/icecreamscoop/strawberry.png");
	private static final ResourceLocation CHOCOLATE = new ResourceLocation("foodbosses",
			"textures/entity/icecream/icecreamscoop/chocolate.png");
	private static final ResourceLocation VANILLA = new ResourceLocation("foodbosses",
			"textures/entity/icecream/icecreamscoop/vanilla.png");
	private static final ResourceLocation MINT = new ResourceLocation("foodbosses",
			"textures/entity/icecream/icecreamscoop/mint.png");
	private static final ResourceLocation COOKIEDOUGH = new ResourceLocation("foodbosses",
			"textures/entity/icecream/icecreamscoop/cookiedough.png");
	private static final ResourceLocation STARRED = new ResourceLocation("foodbosses",
			"textures/entity/icecream/icecreamscoop/starred.png");
	private static final ResourceLocation SMORE = new ResourceLocation("foodbosses",
			"textures/entity/icecream/icecreamscoop/smore.png");
	private static final ResourceLocation CHIPSNDOUGH = new ResourceLocation("foodbosses",
			"textures/entity/icecream/icecreamscoop/chipsndough.png");
	private static final ResourceLocation DICE = new ResourceLocation("foodbosses",
			"textures/entity/icecream/icecreamscoop/dice.png");

	public IceCreamScoopRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new IceCreamScoopModel<>(renderManagerIn.m_174023_(IceCreamScoopModel.LAYER_LOCATION)),
				0.5F);
	}

	@Override
	protected void m_7546_(IceCreamScoopEntity entitylivingbaseIn, PoseStack matrixStackIn, float partialTickTime)
	{
		// x and z get 1 + melt and y gets 1 - 0.3 times melt: a melt amount of 0.5 passes (1.5,
		// 0.85, 1.5) to m_85841_, and a melt amount of 0 passes (1, 1, 1).
		float f = entitylivingbaseIn.getMeltAmount();
		float scaleDown = entitylivingbaseIn.getMeltAmount() * -0.30F;
		matrixStackIn.m_85841_(1.0f + f, 1.0f + scaleDown, 1.0f + f);
	}

	@Override
	protected float m_6441_(IceCreamScoopEntity entityLivingBaseIn)
	{
		// A fixed 0.0F for every scoop, whatever its state; the lunchland renderer does the same.
		return 0.0F;
	}

	/**
	 * Returns the location of an entity's texture.
	 */
	public ResourceLocation m_5478_(IceCreamScoopEntity entity)
	{
		// Types 0 and 1 both give STRAWBERRY, as does any value outside 0 to 9 such as -1 or 10;
		// types 2 to 9 each have their own texture, for example 5 gives COOKIEDOUGH and 9 gives
		// DICE.
		switch (entity.getScoopType())
		{
		case 0:
			return STRAWBERRY;
		case 1:
			return STRAWBERRY;
		case 2:
			return CHOCOLATE;
		case 3:
			return VANILLA;
		case 4:
			return MINT;
		case 5:
			return COOKIEDOUGH;
		case 6:
			return STARRED;
		case 7:
			return SMORE;
		case 8:
			return CHIPSNDOUGH;
		case 9:
			return DICE;
		default:
			return STRAWBERRY;
		}
	}
}
