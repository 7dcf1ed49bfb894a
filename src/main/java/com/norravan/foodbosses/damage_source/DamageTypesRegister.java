/*
 * Builds the resource key for the sneeze damage type in the foodbosses namespace.
 */
package com.norravan.foodbosses.damage_source;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypesRegister {

    public static final ResourceKey<DamageType> SNEEZE = register("sneeze");

    /**
     * Each call pairs the foodbosses namespace with the given path, so "sneeze" becomes
     * foodbosses:sneeze.
     */
    private static ResourceKey<DamageType> register(String path) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("foodbosses", path));
    }
}
