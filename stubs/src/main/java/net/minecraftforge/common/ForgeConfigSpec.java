// Plain stand-in for Forge's ForgeConfigSpec: only what this mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

public class ForgeConfigSpec
{
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values)
    {
        this.values = values;
    }

    /**
     * Binds the file: reads each value and writes back missing or invalid ones corrected (a number clamped into its
     * range, a list without the elements its validator refuses, anything else the default), with their comments.
     */
    public void setConfig(CommentedConfig config)
    {
        // A null config throws once any value is defined; Forge accepts null to unbind.
        this.config = config;
        boolean corrected = false;
        // Keys in the file that no value defines stay untouched; Forge removes them when
        // correcting.
        for (ConfigValue<?> value : values)
        {
            Object stored = config.get(value.path);
            if (!value.isValid(stored))
            {
                config.set(value.path, value.correct(stored));
                corrected = true;
            }
            if (value.comment != null)
                config.setComment(value.path, value.comment);
        }
        if (corrected && config instanceof FileConfig file)
            file.save();
    }

    public boolean isLoaded()
    {
        return config != null;
    }

    public static class Builder
    {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String path)
        {
            // A pending comment stays for the next defined value instead of labelling this
            // section, as it does in Forge.
            section.addAll(split(path));
            return this;
        }

        public Builder pop()
        {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String... lines)
        {
            comment = " " + String.join("\n ", lines);
            return this;
        }

        public Builder worldRestart()
        {
            // Ignored here; in Forge this marks the next defined value as needing a world restart.
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue)
        {
            return add(new ConfigValue<>(this, path, defaultValue, defaultValue.getClass()::isInstance));
        }

        public BooleanValue define(String path, boolean defaultValue)
        {
            return add(new BooleanValue(this, path, defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max)
        {
            return add(new IntValue(this, path, defaultValue, min, max));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator)
        {
            return add(new ConfigValue<List<? extends T>>(this, path, defaultValue,
                o -> o instanceof List<?> list && list.stream().allMatch(elementValidator))
            {
                @Override
                Object correct(Object stored)
                {
                    // If filtering leaves no elements, an empty list is stored; Forge stores the
                    // default then.
                    return stored instanceof List<?> list ? new ArrayList<>(list.stream().filter(elementValidator).toList()) : super.correct(stored);
                }
            });
        }

        public ForgeConfigSpec build()
        {
            ForgeConfigSpec spec = new ForgeConfigSpec(Collections.unmodifiableList(new ArrayList<>(values)));
            values.forEach(v -> v.spec = spec);
            return spec;
        }

        private <V extends ConfigValue<?>> V add(V value)
        {
            values.add(value);
            comment = null;
            return value;
        }

        private static List<String> split(String path)
        {
            return Arrays.asList(path.split("\\."));
        }
    }

    public static class ConfigValue<T>
    {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private final String comment;
        private ForgeConfigSpec spec;

        ConfigValue(Builder builder, String path, T defaultValue, Predicate<Object> validator)
        {
            List<String> full = new ArrayList<>(builder.section);
            full.addAll(Builder.split(path));
            this.path = Collections.unmodifiableList(full);
            this.defaultValue = defaultValue;
            this.validator = validator;
            this.comment = builder.comment;
        }

        boolean isValid(Object stored)
        {
            return stored != null && validator.test(stored);
        }

        /** What an invalid stored value becomes. */
        Object correct(Object stored)
        {
            return defaultValue;
        }

        public List<String> getPath()
        {
            return path;
        }

        public T getDefault()
        {
            return defaultValue;
        }

        /** The value in the bound file, or the default while no file is bound. */
        @SuppressWarnings("unchecked")
        public T get()
        {
            // Forge throws an IllegalStateException instead when no config is loaded.
            if (spec == null || spec.config == null)
                return defaultValue;
            Object stored = spec.config.get(path);
            return isValid(stored) ? (T) stored : defaultValue;
        }

        public void set(T value)
        {
            spec.config.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean>
    {
        BooleanValue(Builder builder, String path, boolean defaultValue)
        {
            super(builder, path, defaultValue, Boolean.class::isInstance);
        }
    }

    public static class IntValue extends ConfigValue<Integer>
    {
        private final int min, max;

        IntValue(Builder builder, String path, int defaultValue, int min, int max)
        {
            super(builder, path, defaultValue, o -> o instanceof Integer i && i >= min && i <= max);
            this.min = min;
            this.max = max;
        }

        @Override
        Object correct(Object stored)
        {
            return stored instanceof Integer i ? Math.max(min, Math.min(max, i)) : super.correct(stored);
        }
    }
}
