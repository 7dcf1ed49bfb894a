/*
 * Builds one creative tab through a Forge DeferredRegister, with TABS holding the entry and
 * FOOD_BOSSES_TAB as the handle used to reach it. The builder supplies a translated title, an icon
 * taken from the pizza item, and a display lambda that lists items from RegistryHandler. Items
 * appear in call order: food and tool items first, then spawn eggs, then block items. When the
 * class loads, only the register is created and the tab supplier is recorded. The tab itself is
 * built later, when Forge processes the register.
 */
package com.norravan.foodbosses.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CreativeTabRegistry {

    /**
     * The register covers the creative tab registry under the namespace "foodbosses". It has to be
     * hooked to the mod event bus elsewhere, or the supplier below never runs and FOOD_BOSSES_TAB
     * never gets a value.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "foodbosses");

    /**
     * The tab's path is also "foodbosses", so its id is foodbosses:foodbosses, and its title is
     * the translatable text for "itemGroup.foodbossestab". The icon method reference binds
     * PIZZA_ITEM.get() as soon as this builder chain runs, so the pizza item must already be
     * registered by then. The display lambda, by contrast, reads its RegistryObjects only when the
     * tab contents are built.
     */
    public static final RegistryObject<CreativeModeTab> FOOD_BOSSES_TAB = TABS.register("foodbosses", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.foodbossestab"))
            .m_257737_(RegistryHandler.PIZZA_ITEM.get()::m_7968_)
            .m_257501_((params, output) -> {
                // Each get() unwraps a RegistryHandler entry, and an entry that is not registered
                // by then fails at this point. Adding an item therefore means registering it in
                // RegistryHandler first, then adding one m_246326_ call at the position it should
                // take in the tab.
                output.m_246326_(RegistryHandler.PIZZA_ITEM.get());
                output.m_246326_(RegistryHandler.HAMBURGER_BOTTOMBUN.get());
                output.m_246326_(RegistryHandler.HAMBURGER_TOPBUN.get());
                output.m_246326_(RegistryHandler.HAMBURGER_PATTY.get());
                output.m_246326_(RegistryHandler.HAMBURGER_ONION.get());
                output.m_246326_(RegistryHandler.HAMBURGER_TOMATO.get());
                output.m_246326_(RegistryHandler.HAMBURGER_LETTUCE.get());
                output.m_246326_(RegistryHandler.HAMBURGER_CHEESE.get());
                output.m_246326_(RegistryHandler.TAMED_PEPPERONI.get());
                output.m_246326_(RegistryHandler.TAMED_PEPPER.get());
                output.m_246326_(RegistryHandler.TAMED_BACON.get());
                output.m_246326_(RegistryHandler.TAMED_OLIVE.get());
                output.m_246326_(RegistryHandler.TAMED_MUSHROOM.get());
                output.m_246326_(RegistryHandler.TAMED_SAUSAGE.get());
                output.m_246326_(RegistryHandler.TAMED_PINEAPPLE.get());
                output.m_246326_(RegistryHandler.TAMED_CHEESE.get());
                output.m_246326_(RegistryHandler.LUNCHLAND_CONVERT_SMALL.get());
                output.m_246326_(RegistryHandler.LUNCHLAND_CONVERT_MEDIUM.get());
                output.m_246326_(RegistryHandler.LUNCHLAND_CONVERT_LARGE.get());
                output.m_246326_(RegistryHandler.LUNCHLAND_REVERT_SMALL.get());
                output.m_246326_(RegistryHandler.LUNCHLAND_REVERT_MEDIUM.get());
                output.m_246326_(RegistryHandler.LUNCHLAND_REVERT_LARGE.get());
                output.m_246326_(RegistryHandler.ICECREAMCONE.get());
                output.m_246326_(RegistryHandler.ICECREAMBOWL.get());
                output.m_246326_(RegistryHandler.ICECREAMSANDWICH.get());
                output.m_246326_(RegistryHandler.ICECREAMFIGURE.get());
                output.m_246326_(RegistryHandler.WHIPPEDCREAM.get());
                output.m_246326_(RegistryHandler.CHEESE_SLICE.get());
                output.m_246326_(RegistryHandler.PINEAPPLE.get());
                output.m_246326_(RegistryHandler.TOMATO.get());
                output.m_246326_(RegistryHandler.BELL_PEPPER.get());
                output.m_246326_(RegistryHandler.KERNEL.get());
                output.m_246326_(RegistryHandler.HANDFUL_OF_KERNELS.get());
                output.m_246326_(RegistryHandler.PILE_OF_KERNELS.get());
                output.m_246326_(RegistryHandler.POPCORN_BAG.get());
                output.m_246326_(RegistryHandler.POPCORN_BAZOOKA.get());
                output.m_246326_(RegistryHandler.FRENCH_FRY.get());
                output.m_246326_(RegistryHandler.SPRINKLES.get());

                /* Spawn Egg Items */
                output.m_246326_(RegistryHandler.SPAWN_TOYVILLAGER.get());
                // The spawn eggs follow the food and tool items in the order written here, so
                // moving a line moves that egg within the tab.
                output.m_246326_(RegistryHandler.SPAWN_TOYPLAYER.get());
                output.m_246326_(RegistryHandler.SPAWN_TOYTANK.get());
                output.m_246326_(RegistryHandler.SPAWN_TOYIRONGOLEM.get());
                output.m_246326_(RegistryHandler.SPAWN_TOYWITCH.get());
                output.m_246326_(RegistryHandler.SPAWN_TOYVILLAGE.get());
                output.m_246326_(RegistryHandler.SPAWN_PIZZA.get());
                output.m_246326_(RegistryHandler.SPAWN_PEPPERONI.get());
                output.m_246326_(RegistryHandler.SPAWN_PEPPER.get());
                output.m_246326_(RegistryHandler.SPAWN_MUSHROOM.get());
                output.m_246326_(RegistryHandler.SPAWN_SAUSAGE.get());
                output.m_246326_(RegistryHandler.SPAWN_OLIVE.get());
                output.m_246326_(RegistryHandler.SPAWN_PINEAPPLECHUNK.get());
                output.m_246326_(RegistryHandler.SPAWN_BACON.get());
                output.m_246326_(RegistryHandler.SPAWN_CHERRY.get());
                output.m_246326_(RegistryHandler.SPAWN_POPCORNKERNEL.get());
                output.m_246326_(RegistryHandler.SPAWN_POPCORN.get());
                output.m_246326_(RegistryHandler.SPAWN_POPCORNBAG.get());
                output.m_246326_(RegistryHandler.SPAWN_BURNTPOPCORN.get());
                output.m_246326_(RegistryHandler.SPAWN_BUTTEREDPOPCORN.get());
                output.m_246326_(RegistryHandler.SPAWN_ICECREAMCONE.get());
                output.m_246326_(RegistryHandler.SPAWN_ICECREAMBOWL.get());
                output.m_246326_(RegistryHandler.SPAWN_ICECREAMSANDWICH.get());
                output.m_246326_(RegistryHandler.SPAWN_WHIPPEDCREAM.get());
                output.m_246326_(RegistryHandler.SPAWN_ICECREAMGOLEM.get());
                output.m_246326_(RegistryHandler.SPAWN_SCOOP_STRAWBERRY.get());
                output.m_246326_(RegistryHandler.SPAWN_SCOOP_VANILLA.get());
                output.m_246326_(RegistryHandler.SPAWN_SCOOP_CHOCOLATE.get());
                output.m_246326_(RegistryHandler.SPAWN_SCOOP_SMORE.get());
                output.m_246326_(RegistryHandler.SPAWN_SCOOP_MINT.get());
                output.m_246326_(RegistryHandler.SPAWN_SCOOP_DICE.get());
                output.m_246326_(RegistryHandler.SPAWN_SCOOP_CHOCOLATECHIPCOOKIEDOUGH.get());
                output.m_246326_(RegistryHandler.SPAWN_SCOOP_COOKIEDOUGH.get());
                output.m_246326_(RegistryHandler.SPAWN_SCOOP_STARRED.get());
                output.m_246326_(RegistryHandler.SPAWN_FRENCHFRY.get());
                output.m_246326_(RegistryHandler.SPAWN_FRENCHFRYBOX.get());
                output.m_246326_(RegistryHandler.SPAWN_HAMBURGER.get());
                output.m_246326_(RegistryHandler.SPAWN_HOTDOG.get());
                output.m_246326_(RegistryHandler.SPAWN_GELATIN.get());
                output.m_246326_(RegistryHandler.SPAWN_CHOCOLATEMILK.get());
                output.m_246326_(RegistryHandler.SPAWN_MARSHMALLOW.get());
                output.m_246326_(RegistryHandler.SPAWN_SALTSHAKER.get());
                output.m_246326_(RegistryHandler.SPAWN_PEPPERSHAKER.get());
                output.m_246326_(RegistryHandler.SPAWN_GINGERBREADKING.get());


                /* Blocks */
                output.m_246326_(RegistryHandler.ICE_CREAM_FREEZER_ITEM.get());
                output.m_246326_(RegistryHandler.CAKE_GROUND_ITEM.get());
                output.m_246326_(RegistryHandler.DIRTCAKE_ITEM.get());
                output.m_246326_(RegistryHandler.CRUMBLED_COOKIE_ITEM.get());
                output.m_246326_(RegistryHandler.GINGERBREAD_PLANKS_ITEM.get());
                output.m_246326_(RegistryHandler.TOY_TNT_ITEM.get());
                output.m_246326_(RegistryHandler.ICECREAM_WALLPAPER_ITEM.get());
                output.m_246326_(RegistryHandler.CHECKERBOARD_TILED_FLOOR_ITEM.get());
            })
            .m_257652_());
}
