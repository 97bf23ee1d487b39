// Stand-in for Forge's ForgeConfigSpec, over night-config: the game cannot be had here.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Reads the toml file, then writes it back with each missing or wrong value corrected and commented. */
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build()) {
            config.load();
            boolean corrected = false;
            for (ConfigValue<?> value : values) {
                Object read = config.get(value.path);
                value.load(read);
                if (!Objects.equals(read, value.value)) {
                    config.set(value.path, value.value);
                    corrected = true;
                }
                if (!value.comment.equals(config.getComment(value.path))) {
                    config.setComment(value.path, value.comment);
                    corrected = true;
                }
            }
            if (corrected) config.save();
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = " " + comment;
            return this;
        }

        /** Entries that fail the validator are dropped; anything but a list gives the default. */
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> validator) {
            return define(new ConfigValue<>(path, comment, read -> read instanceof List<?> list
                    ? list.stream().filter(validator).map(entry -> (T) entry).toList() : defaultValue));
        }

        /** A number is clamped into the range; anything else gives the default. */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return define(new IntValue(path, comment, read -> read instanceof Number number
                    ? (int) Math.max(min, Math.min(max, number.longValue())) : defaultValue));
        }

        private <V extends ConfigValue<?>> V define(V value) {
            values.add(value);
            comment = "";
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final String comment;
        private final Function<Object, T> corrector;
        private T value;

        ConfigValue(String path, String comment, Function<Object, T> corrector) {
            this.path = path;
            this.comment = comment;
            this.corrector = corrector;
        }

        void load(Object read) {
            value = corrector.apply(read);
        }

        /**
         * Before load this gives null, unlike Forge, which throws an IllegalStateException.
         */
        public T get() {
            return value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, String comment, Function<Object, Integer> corrector) {
            super(path, comment, corrector);
        }
    }
}
