package com.norravan.foodbosses.config;

import java.io.File;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config
{
    public static ForgeConfigSpec client_config;
    public static ForgeConfigSpec common_config;

    /**
     * Both specs are built once, when the class is first used; FoodBossesConfig.init decides which
     * keys go to common and which to client.
     */
    static
    {
        ForgeConfigSpec.Builder commonBuilder = new ForgeConfigSpec.Builder();
        ForgeConfigSpec.Builder clientBuilder = new ForgeConfigSpec.Builder();
        FoodBossesConfig.init(commonBuilder, clientBuilder);
        common_config = commonBuilder.build();
        client_config = clientBuilder.build();
    }

    /**
     * Opens the TOML file at path, creating it if it is missing, and binds it to the spec, which
     * writes back every key that is missing or invalid as its default.
     */
    public static void loadConfig(ForgeConfigSpec config, String path)
    {
        final CommentedFileConfig file = CommentedFileConfig.builder(new File(path), TomlFormat.instance()).sync().autosave().preserveInsertionOrder()
            .writingMode(WritingMode.REPLACE).build();
        // Loading comes before binding, so the spec checks the values read from disk.
        file.load();
        config.setConfig(file);
    }
}
