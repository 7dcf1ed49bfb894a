/*
 * Registers the mod's client-side entity visuals with Forge during startup. One handler gives the
 * game a geometry supplier for each model layer location. The other binds each registered entity
 * type to a factory that builds its renderer. Neither handler builds a model or renderer itself:
 * both only store method references, which the game calls later when it loads models and creates
 * renderers. The two lists are kept by hand and do not match one to one, so a change to an
 * entity's visuals may need edits in both methods and in the imports.
 */
package com.norravan.foodbosses.util;

import com.norravan.foodbosses.client.model.AngryChickenModel;
import com.norravan.foodbosses.client.model.BaconModel;
import com.norravan.foodbosses.client.model.CherriesModel;
import com.norravan.foodbosses.client.model.CherryModel;
import com.norravan.foodbosses.client.model.ChocolateBubbleModel;
import com.norravan.foodbosses.client.model.ChocolateMilkModel;
import com.norravan.foodbosses.client.model.ChocolateSyrupModel;
import com.norravan.foodbosses.client.model.CondimentProjectileModel;
import com.norravan.foodbosses.client.model.CondimentShakerModel;
import com.norravan.foodbosses.client.model.DonutModel;
import com.norravan.foodbosses.client.model.FrenchFryBoxModel;
import com.norravan.foodbosses.client.model.FrenchFryModel;
import com.norravan.foodbosses.client.model.FriedChickenModel;
import com.norravan.foodbosses.client.model.GelatinModel;
import com.norravan.foodbosses.client.model.GingerbreadBulletProjectileModel;
import com.norravan.foodbosses.client.model.GingerbreadKingModel;
import com.norravan.foodbosses.client.model.GingerbreadSentryModel;
import com.norravan.foodbosses.client.model.HamburgerModel;
import com.norravan.foodbosses.client.model.HotdogModel;
import com.norravan.foodbosses.client.model.IceCreamBowlModel;
import com.norravan.foodbosses.client.model.IceCreamConeModel;
import com.norravan.foodbosses.client.model.IceCreamGolemModel;
import com.norravan.foodbosses.client.model.IceCreamSandwichModel;
import com.norravan.foodbosses.client.model.IceCreamScoopModel;
import com.norravan.foodbosses.client.model.LunchlandConvertModel;
import com.norravan.foodbosses.client.model.MarshmallowModel;
import com.norravan.foodbosses.client.model.MushroomModel;
import com.norravan.foodbosses.client.model.OliveModel;
import com.norravan.foodbosses.client.model.PastryPowerModel;
import com.norravan.foodbosses.client.model.PepperModel;
import com.norravan.foodbosses.client.model.PepperoniModel;
import com.norravan.foodbosses.client.model.PineappleChunkModel;
import com.norravan.foodbosses.client.model.PizzaModel;
import com.norravan.foodbosses.client.model.PizzaSliceModel;
import com.norravan.foodbosses.client.model.PopcornBagModel;
import com.norravan.foodbosses.client.model.PopcornKernelModel;
import com.norravan.foodbosses.client.model.PopcornModel;
import com.norravan.foodbosses.client.model.SausageModel;
import com.norravan.foodbosses.client.model.SodaCanModel;
import com.norravan.foodbosses.client.model.ToyIronGolemModel;
import com.norravan.foodbosses.client.model.ToyMagispellerModel;
import com.norravan.foodbosses.client.model.ToyPlayerModel;
import com.norravan.foodbosses.client.model.ToyTNTModel;
import com.norravan.foodbosses.client.model.ToyTankModel;
import com.norravan.foodbosses.client.model.ToyVillageModel;
import com.norravan.foodbosses.client.model.ToyVillagerModel;
import com.norravan.foodbosses.client.model.ToyWitchModel;
import com.norravan.foodbosses.client.model.WhippedCreamModel;
import com.norravan.foodbosses.client.render.AngryChickenRenderer;
import com.norravan.foodbosses.client.render.BaconRenderer;
import com.norravan.foodbosses.client.render.BurntPopcornRenderer;
import com.norravan.foodbosses.client.render.ButteredPopcornRenderer;
import com.norravan.foodbosses.client.render.CherriesRenderer;
import com.norravan.foodbosses.client.render.CherryRenderer;
import com.norravan.foodbosses.client.render.ChocolateBubbleRenderer;
import com.norravan.foodbosses.client.render.ChocolateMilkRenderer;
import com.norravan.foodbosses.client.render.ChocolateSyrupProjectileRenderer;
import com.norravan.foodbosses.client.render.ChocolateSyrupRenderer;
import com.norravan.foodbosses.client.render.CondimentProjectileRenderer;
import com.norravan.foodbosses.client.render.DonutRenderer;
import com.norravan.foodbosses.client.render.FakeVillagerRenderer;
import com.norravan.foodbosses.client.render.FrenchFryBoxRenderer;
import com.norravan.foodbosses.client.render.FrenchFryRenderer;
import com.norravan.foodbosses.client.render.FriedChickenRenderer;
import com.norravan.foodbosses.client.render.GelatinRenderer;
import com.norravan.foodbosses.client.render.GingerbreadBulletProjectileRenderer;
import com.norravan.foodbosses.client.render.GingerbreadKingRenderer;
import com.norravan.foodbosses.client.render.GingerbreadSentryRenderer;
import com.norravan.foodbosses.client.render.HamburgerRenderer;
import com.norravan.foodbosses.client.render.HotdogRenderer;
import com.norravan.foodbosses.client.render.IceCreamBowlRenderer;
import com.norravan.foodbosses.client.render.IceCreamConeRenderer;
import com.norravan.foodbosses.client.render.IceCreamGolemRenderer;
import com.norravan.foodbosses.client.render.IceCreamSandwichRenderer;
import com.norravan.foodbosses.client.render.IceCreamScoopRenderer;
import com.norravan.foodbosses.client.render.LunchlandConvertRenderer;
import com.norravan.foodbosses.client.render.MarshmallowRenderer;
import com.norravan.foodbosses.client.render.MeltyCheeseRenderer;
import com.norravan.foodbosses.client.render.MushroomRenderer;
import com.norravan.foodbosses.client.render.NothingRenderer;
import com.norravan.foodbosses.client.render.OliveRenderer;
import com.norravan.foodbosses.client.render.PastryPowerRenderer;
import com.norravan.foodbosses.client.render.PepperCloudRenderer;
import com.norravan.foodbosses.client.render.PepperRenderer;
import com.norravan.foodbosses.client.render.PepperShakerRenderer;
import com.norravan.foodbosses.client.render.PepperoniRenderer;
import com.norravan.foodbosses.client.render.PineappleChunkRenderer;
import com.norravan.foodbosses.client.render.PizzaRenderer;
import com.norravan.foodbosses.client.render.PizzaSliceRenderer;
import com.norravan.foodbosses.client.render.PopcornBagRenderer;
import com.norravan.foodbosses.client.render.PopcornKernelRenderer;
import com.norravan.foodbosses.client.render.PopcornProjectileRenderer;
import com.norravan.foodbosses.client.render.PopcornRenderer;
import com.norravan.foodbosses.client.render.SaltShakerRenderer;
import com.norravan.foodbosses.client.render.SausageRenderer;
import com.norravan.foodbosses.client.render.SodaCanRenderer;
import com.norravan.foodbosses.client.render.SprinkleCloudRenderer;
import com.norravan.foodbosses.client.render.ToyIronGolemRenderer;
import com.norravan.foodbosses.client.render.ToyMagispellerRenderer;
import com.norravan.foodbosses.client.render.ToyPlayerRenderer;
import com.norravan.foodbosses.client.render.ToyTNTRenderer;
import com.norravan.foodbosses.client.render.ToyTankRenderer;
import com.norravan.foodbosses.client.render.ToyVillageRenderer;
import com.norravan.foodbosses.client.render.ToyVillagerRenderer;
import com.norravan.foodbosses.client.render.ToyWitchRenderer;
import com.norravan.foodbosses.client.render.WhippedCreamFoamRenderer;
import com.norravan.foodbosses.client.render.WhippedCreamRenderer;
import com.norravan.foodbosses.init.ModEntityTypes;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "foodbosses", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientEventBusSubscriber {

    /**
     * Handles the layer-definition event by mapping each model's LAYER_LOCATION to its
     * createBodyLayer method, passed as a Supplier. The suppliers are not called here; the game
     * calls them when it builds its baked model set. A layer location that never gets registered
     * has no geometry to bake, and vanilla's model set throws when asked to bake an unknown layer.
     * So any code that bakes one of these locations depends on its line here. Order does not
     * matter, and the lines are kept alphabetical by model name to make a missing one easy to
     * spot.
     */
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each line pairs a class's LAYER_LOCATION key with that same class's createBodyLayer
        // supplier. Pairing one class's key with another class's supplier would still compile, but
        // that layer would get the wrong geometry.
        event.registerLayerDefinition(AngryChickenModel.LAYER_LOCATION, AngryChickenModel::createBodyLayer);

        event.registerLayerDefinition(BaconModel.LAYER_LOCATION, BaconModel::createBodyLayer);

        event.registerLayerDefinition(CherriesModel.LAYER_LOCATION, CherriesModel::createBodyLayer);

        event.registerLayerDefinition(CherryModel.LAYER_LOCATION, CherryModel::createBodyLayer);

        event.registerLayerDefinition(ChocolateBubbleModel.LAYER_LOCATION, ChocolateBubbleModel::createBodyLayer);

        event.registerLayerDefinition(ChocolateMilkModel.LAYER_LOCATION, ChocolateMilkModel::createBodyLayer);

        event.registerLayerDefinition(ChocolateSyrupModel.LAYER_LOCATION, ChocolateSyrupModel::createBodyLayer);

        event.registerLayerDefinition(CondimentProjectileModel.LAYER_LOCATION, CondimentProjectileModel::createBodyLayer);

        // No renderer in the second handler is named after this model. Whatever draws it must bake
        // it through this same LAYER_LOCATION, or the lookup fails at load time.
        event.registerLayerDefinition(CondimentShakerModel.LAYER_LOCATION, CondimentShakerModel::createBodyLayer);

        event.registerLayerDefinition(DonutModel.LAYER_LOCATION, DonutModel::createBodyLayer);

        event.registerLayerDefinition(FrenchFryBoxModel.LAYER_LOCATION, FrenchFryBoxModel::createBodyLayer);

        event.registerLayerDefinition(FrenchFryModel.LAYER_LOCATION, FrenchFryModel::createBodyLayer);

        event.registerLayerDefinition(FriedChickenModel.LAYER_LOCATION, FriedChickenModel::createBodyLayer);

        event.registerLayerDefinition(GelatinModel.LAYER_LOCATION, GelatinModel::createBodyLayer);

        event.registerLayerDefinition(GingerbreadBulletProjectileModel.LAYER_LOCATION, GingerbreadBulletProjectileModel::createBodyLayer);

        event.registerLayerDefinition(GingerbreadKingModel.LAYER_LOCATION, GingerbreadKingModel::createBodyLayer);

        event.registerLayerDefinition(GingerbreadSentryModel.LAYER_LOCATION, GingerbreadSentryModel::createBodyLayer);

        event.registerLayerDefinition(HamburgerModel.LAYER_LOCATION, HamburgerModel::createBodyLayer);

        event.registerLayerDefinition(HotdogModel.LAYER_LOCATION, HotdogModel::createBodyLayer);

        event.registerLayerDefinition(IceCreamBowlModel.LAYER_LOCATION, IceCreamBowlModel::createBodyLayer);

        event.registerLayerDefinition(IceCreamConeModel.LAYER_LOCATION, IceCreamConeModel::createBodyLayer);

        event.registerLayerDefinition(IceCreamGolemModel.LAYER_LOCATION, IceCreamGolemModel::createBodyLayer);

        event.registerLayerDefinition(IceCreamSandwichModel.LAYER_LOCATION, IceCreamSandwichModel::createBodyLayer);

        event.registerLayerDefinition(IceCreamScoopModel.LAYER_LOCATION, IceCreamScoopModel::createBodyLayer);

        event.registerLayerDefinition(LunchlandConvertModel.LAYER_LOCATION, LunchlandConvertModel::createBodyLayer);

        event.registerLayerDefinition(MarshmallowModel.LAYER_LOCATION, MarshmallowModel::createBodyLayer);

        event.registerLayerDefinition(MushroomModel.LAYER_LOCATION, MushroomModel::createBodyLayer);

        event.registerLayerDefinition(OliveModel.LAYER_LOCATION, OliveModel::createBodyLayer);

        event.registerLayerDefinition(PastryPowerModel.LAYER_LOCATION, PastryPowerModel::createBodyLayer);

        event.registerLayerDefinition(PepperModel.LAYER_LOCATION, PepperModel::createBodyLayer);

        event.registerLayerDefinition(PepperoniModel.LAYER_LOCATION, PepperoniModel::createBodyLayer);

        event.registerLayerDefinition(PineappleChunkModel.LAYER_LOCATION, PineappleChunkModel::createBodyLayer);

        event.registerLayerDefinition(PizzaModel.LAYER_LOCATION, PizzaModel::createBodyLayer);

        event.registerLayerDefinition(PizzaSliceModel.LAYER_LOCATION, PizzaSliceModel::createBodyLayer);

        event.registerLayerDefinition(PopcornBagModel.LAYER_LOCATION, PopcornBagModel::createBodyLayer);

        event.registerLayerDefinition(PopcornKernelModel.LAYER_LOCATION, PopcornKernelModel::createBodyLayer);

        event.registerLayerDefinition(PopcornModel.LAYER_LOCATION, PopcornModel::createBodyLayer);

        event.registerLayerDefinition(SausageModel.LAYER_LOCATION, SausageModel::createBodyLayer);

        event.registerLayerDefinition(SodaCanModel.LAYER_LOCATION, SodaCanModel::createBodyLayer);

        // The toy models below follow the same key-and-supplier pattern. ToyTankModel is listed
        // before ToyTNTModel here, while the renderer list puts ToyTNT first; the order has no
        // effect in either list.
        event.registerLayerDefinition(ToyIronGolemModel.LAYER_LOCATION, ToyIronGolemModel::createBodyLayer);

        event.registerLayerDefinition(ToyMagispellerModel.LAYER_LOCATION, ToyMagispellerModel::createBodyLayer);

        event.registerLayerDefinition(ToyPlayerModel.LAYER_LOCATION, ToyPlayerModel::createBodyLayer);

        event.registerLayerDefinition(ToyTankModel.LAYER_LOCATION, ToyTankModel::createBodyLayer);

        event.registerLayerDefinition(ToyTNTModel.LAYER_LOCATION, ToyTNTModel::createBodyLayer);

        event.registerLayerDefinition(ToyVillageModel.LAYER_LOCATION, ToyVillageModel::createBodyLayer);

        event.registerLayerDefinition(ToyVillagerModel.LAYER_LOCATION, ToyVillagerModel::createBodyLayer);

        event.registerLayerDefinition(ToyWitchModel.LAYER_LOCATION, ToyWitchModel::createBodyLayer);

        event.registerLayerDefinition(WhippedCreamModel.LAYER_LOCATION, WhippedCreamModel::createBodyLayer);

    }

    /**
     * Despite its name, this handles the renderer-registration event, not a general client setup
     * event. Each call binds an entity type to an EntityRendererProvider, a factory the game calls
     * later with a renderer context; that context is where renderers can bake the layers
     * registered above. The .get() on each ModEntityTypes entry resolves the registered type when
     * this runs, so the entity types must already be registered by then. Entries are grouped by
     * boss or theme with blank lines; the grouping has no effect on behaviour.
     */
    @SubscribeEvent
    public static void onClientSetup(EntityRenderersEvent.RegisterRenderers event)
    {
        // The Renderer::new constructor reference works as the factory because each renderer's
        // constructor matches the provider's single context parameter. A renderer whose
        // constructor needs other arguments would need a lambda instead.
        event.registerEntityRenderer(ModEntityTypes.Pizza.get(), PizzaRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.PizzaSlice.get(), PizzaSliceRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.Pepperoni.get(), PepperoniRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.Pepper.get(), PepperRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.Bacon.get(), BaconRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.Olive.get(), OliveRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.Mushroom.get(), MushroomRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.Sausage.get(), SausageRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.PineappleChunk.get(), PineappleChunkRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.Hamburger.get(), HamburgerRenderer::new);

        // Toy-themed entities. Each one gets its own renderer class, and each of these has a model
        // layer of the same name registered above.
        event.registerEntityRenderer(ModEntityTypes.ToyVillager.get(), ToyVillagerRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ToyPlayer.get(), ToyPlayerRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ToyTNT.get(), ToyTNTRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ToyTank.get(), ToyTankRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ToyIronGolem.get(), ToyIronGolemRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ToyVillage.get(), ToyVillageRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ToyWitch.get(), ToyWitchRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ToyMagispeller.get(), ToyMagispellerRenderer::new);

        // FakeVillager has a renderer but no model layer of its own in the first handler, so its
        // renderer cannot rely on a FakeVillager layer from this file.
        event.registerEntityRenderer(ModEntityTypes.FakeVillager.get(), FakeVillagerRenderer::new);

        // Ice-cream group. WhippedCreamFoam and ChocolateSyrupProjectile are the only entries in
        // this group with no same-named model layer above; WhippedCream and ChocolateSyrup each
        // have one.
        event.registerEntityRenderer(ModEntityTypes.IceCreamBowl.get(), IceCreamBowlRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.IceCreamCone.get(), IceCreamConeRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.IceCreamScoop.get(), IceCreamScoopRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.WhippedCream.get(), WhippedCreamRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.WhippedCreamFoam.get(), WhippedCreamFoamRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ChocolateSyrup.get(), ChocolateSyrupRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.IceCreamSandwich.get(), IceCreamSandwichRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.IceCreamGolem.get(), IceCreamGolemRenderer::new);
        // ThrownItemRenderer is vanilla's renderer for entities drawn as a flat item sprite. Its
        // type parameter is bounded by Entity and ItemSupplier, so this line only compiles because
        // the projectile entity implements ItemSupplier; whatever item that entity reports is what
        // appears on screen. No model layer is needed for it.
        event.registerEntityRenderer(ModEntityTypes.IceCreamProjectile.get(), ThrownItemRenderer::new);
        // Unlike IceCreamProjectile just above, this projectile uses its own renderer class
        // instead of the item-sprite renderer.
        event.registerEntityRenderer(ModEntityTypes.ChocolateSyrupProjectile.get(), ChocolateSyrupProjectileRenderer::new);

        event.registerEntityRenderer(ModEntityTypes.HotDog.get(), HotdogRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.CondimentProjectile.get(), CondimentProjectileRenderer::new);
        // MeltyCheese has no model layer registered above, unlike the hot dog and condiment
        // projectile in this group.
        event.registerEntityRenderer(ModEntityTypes.MeltyCheese.get(), MeltyCheeseRenderer::new);

        // Gelatin, ChocolateBubble, ChocolateMilk and SodaCan each pair with a same-named model
        // layer in the first handler.
        event.registerEntityRenderer(ModEntityTypes.Gelatin.get(), GelatinRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ChocolateBubble.get(), ChocolateBubbleRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ChocolateMilk.get(), ChocolateMilkRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.SodaCan.get(), SodaCanRenderer::new);


        event.registerEntityRenderer(ModEntityTypes.GingerbreadKing.get(), GingerbreadKingRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.GingerbreadSentry.get(), GingerbreadSentryRenderer::new);
        // The registry entry is named GingerbreadBullet, but its renderer and model use the longer
        // GingerbreadBulletProjectile name; the pairing here is what links them.
        event.registerEntityRenderer(ModEntityTypes.GingerbreadBullet.get(), GingerbreadBulletProjectileRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.AngryChicken.get(), AngryChickenRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FriedChicken.get(), FriedChickenRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.Donut.get(), DonutRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FrenchFryBox.get(), FrenchFryBoxRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FrenchFry.get(), FrenchFryRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.PastryPower.get(), PastryPowerRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.Marshmallow.get(), MarshmallowRenderer::new);

        // Popcorn group. PopcornKernel, Popcorn and PopcornBag have same-named layers above.
        // BurntPopcorn, ButteredPopcorn, PopcornProjectile, SaltShaker, PepperShaker and
        // PepperCloud do not, so their renderers draw without a layer named for them in this file.
        event.registerEntityRenderer(ModEntityTypes.PopcornKernel.get(), PopcornKernelRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.Popcorn.get(), PopcornRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.BurntPopcorn.get(), BurntPopcornRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ButteredPopcorn.get(), ButteredPopcornRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.PopcornBag.get(), PopcornBagRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.PopcornProjectile.get(), PopcornProjectileRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.SaltShaker.get(), SaltShakerRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.PepperShaker.get(), PepperShakerRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.PepperCloud.get(), PepperCloudRenderer::new);

        // Cherries and Cherry are separate entity types, each with its own renderer and its own
        // model layer.
        event.registerEntityRenderer(ModEntityTypes.Cherries.get(), CherriesRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.Cherry.get(), CherryRenderer::new);


        // LunchlandConvert pairs with the LunchlandConvertModel layer registered above.
        event.registerEntityRenderer(ModEntityTypes.LunchlandConvert.get(), LunchlandConvertRenderer::new);

        // ThrownSprinkles and Sprinkle reuse the item-sprite renderer explained at the
        // IceCreamProjectile entry, so both entity classes must implement ItemSupplier.
        // SprinkleCloud, between them, has its own renderer.
        event.registerEntityRenderer(ModEntityTypes.ThrownSprinkles.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.SprinkleCloud.get(), SprinkleCloudRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.Sprinkle.get(), ThrownItemRenderer::new);

        // TankAmmo is drawn with the item-sprite renderer as well, so the ToyTank model is not
        // used for its shots.
        event.registerEntityRenderer(ModEntityTypes.TankAmmo.get(), ThrownItemRenderer::new);

        // The dispatcher looks up a renderer for every entity it draws, so an entity type left out
        // of this method has none to find. CameraShake therefore still gets one: NothingRenderer,
        // a renderer class with no model layer registered above.
        event.registerEntityRenderer(ModEntityTypes.CameraShake.get(), NothingRenderer::new);

    }
}
