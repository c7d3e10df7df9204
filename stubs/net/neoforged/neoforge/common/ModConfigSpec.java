// Stand-in for NeoForge, on NightConfig's ConfigSpec, which resets a wrong value to its default.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;

public record ModConfigSpec(ConfigSpec spec, Config config) {
    public void acceptConfig(Config loaded) {
        this.spec.correct(loaded);
        this.config.valueMap().putAll(loaded.valueMap());
    }

    public static class Builder {
        private final ConfigSpec spec = new ConfigSpec();
        private final Config config = Config.inMemory();
        private String section = "";

        /**
         * Sections do not nest: a second push replaces the first, and pop returns to the top
         * level, unlike NeoForge's path stack.
         */
        public Builder push(String name) {
            this.section = name + ".";
            return this;
        }

        public Builder pop() {
            this.section = "";
            return this;
        }

        /**
         * Comments are dropped here; NeoForge writes them into the file.
         */
        public Builder comment(String comment) { return this; }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            this.spec.define(this.section + name, defaultValue);
            return value(new ConfigValue<>(), name);
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String name, E defaultValue) {
            this.spec.defineEnum(this.section + name, defaultValue, EnumGetMethod.NAME);
            EnumValue<E> value = value(new EnumValue<>(), name);
            value.type = defaultValue.getDeclaringClass();
            return value;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            this.spec.defineInRange(this.section + name, defaultValue, min, max);
            return value(new IntValue(), name);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            this.spec.defineInRange(this.section + name, defaultValue, min, max);
            return value(new DoubleValue(), name);
        }

        public ModConfigSpec build() {
            this.spec.correct(this.config);
            return new ModConfigSpec(this.spec, this.config);
        }

        private <V extends ConfigValue<?>> V value(V value, String name) {
            value.config = this.config;
            value.path = this.section + name;
            return value;
        }
    }

    public static class ConfigValue<T> {
        Config config;
        String path;

        public T get() { return this.config.get(this.path); }
        public void set(T value) { this.config.set(this.path, value); }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        Class<T> type;

        @Override
        public T get() { return this.config.getEnum(this.path, this.type); }
    }

    public static class IntValue extends ConfigValue<Integer> { }

    public static class DoubleValue extends ConfigValue<Double> { }
}
