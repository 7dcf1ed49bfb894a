/*
 * Draws the toy iron golem and adds three frame-by-frame effects on top of MobRenderer: a
 * side-to-side tilt driven by a periodic value from the entity, a random jitter once getHeads()
 * reaches 12, and a stretch and squash driven by getExplodeFlashIntensity. Each effect is computed
 * from the partial tick and the entity's current values. Nothing is kept between frames except the
 * random generator.
 */
package com.norravan.foodbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norravan.foodbosses.client.model.ToyIronGolemModel;
import com.norravan.foodbosses.entities.ToyIronGolemEntity;

import java.util.Random;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ToyIronGolemRenderer extends MobRenderer<ToyIronGolemEntity, ToyIronGolemModel<ToyIronGolemEntity>> {
    /**
     * One generator is shared by every golem this renderer draws, and only the jitter offset uses
     * it.
     */
    private final Random rnd = new Random();
    private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/toys/toyirongolem.png");

    public ToyIronGolemRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new ToyIronGolemModel<>(renderManagerIn.m_174023_(ToyIronGolemModel.LAYER_LOCATION)), 0.7F);
    }

    protected void m_7523_(ToyIronGolemEntity entity, PoseStack p_115310_, float p_115311_, float p_115312_, float p_115313_) {
        super.m_7523_(entity, p_115310_, p_115311_, p_115312_, p_115313_);
        // The tilt is skipped while the value read from f_267362_ is below 0.01, but the inherited
        // rotations from the super call still apply.
        if (!(entity.f_267362_.m_267731_() < 0.01)) {

            float f = entity.f_267362_.m_267590_(p_115313_) + 6.0F;
            // Triangle wave with period 13 and range -1 to 1. For f = 6: 6 % 13 = 6, |6 - 6.5| =
            // 0.5, (0.5 - 3.25) / 3.25 ≈ -0.85, so the angle passed below is about -5.5.
            float f1 = (Math.abs(f % 13.0F - 6.5F) - 3.25F) / 3.25F;
            p_115310_.m_252781_(Axis.f_252403_.m_252977_(6.5F * f1));
        }
    }

    @Override
    public Vec3 m_7860_(ToyIronGolemEntity entityIn, float partialTicks) {
        // At 12 or more heads, each frame gets a fresh Gaussian offset with standard deviation 0.1
        // on all three axes, which shakes the model. Below 12, the inherited offset is used.
        if(entityIn.getHeads() >= 12) {
            double d0 = 0.1;
            return new Vec3(rnd.nextGaussian() * d0, rnd.nextGaussian() * d0, rnd.nextGaussian() * d0);
        }
        return super.m_7860_(entityIn, partialTicks);
    }

    @Override
    protected void m_7546_(ToyIronGolemEntity entity, PoseStack poseStack, float partialTick) {
        float f = entity.getExplodeFlashIntensity(partialTick);
        // f1 comes from the unclamped intensity and wobbles slightly around 1. At f = 0 it is
        // exactly 1, so both scales come out as 0.9375.
        float f1 = 1.0F + Mth.m_14031_(f * 400.0F) * f * 0.01F;
        f = Mth.m_14036_(f, 0.0F, 1.0F);
        // Squaring twice gives the fourth power, so growth stays small until late: 0.5 becomes
        // 0.0625.
        f *= f;
        f *= f;
        // At f = 1, width and depth are 2.5375 × f1 and height is 1.0375 ÷ f1. The inherited
        // scaling is never called, so 0.9375 is the resting size.
        float f2 = (0.9375F + f * 1.6F) * f1;
        float f3 = (0.9375F + f * 0.1F) / f1;
        poseStack.m_85841_(f2, f3, f2);
    }

    public ResourceLocation m_5478_(ToyIronGolemEntity entity) {
        return TEXTURE;
    }
}
