// Stand-in for Forge's mod loader: the game cannot be had here.
package net.minecraftforge.fml;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;
import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads each mod that a META-INF/mods.toml on the classpath lists, as the game does at start:
 * its @Mod class, its mod-bus subscribers, its registers, its language file and its configs,
 * which are read from config/modid-type.toml under the game folder.
 */
public class ModLoader {
    public static void load(Path gameFolder) throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().overrideClassLoaders(loader).scan()) {
            for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                List<Config> mods = new TomlParser().parse(modsToml).get("mods");
                for (Config mod : mods) {
                    loadMod(mod.get("modId"), gameFolder, loader, scan);
                }
            }
        }
    }

    private static void loadMod(String modId, Path gameFolder, ClassLoader loader, ScanResult scan) throws Exception {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        for (Class<?> type : scan.getClassesWithAnnotation(Mod.class).loadClasses()) {
            if (modId.equals(type.getAnnotation(Mod.class).value())) {
                // Requires a constructor taking the context, unlike Forge, which also accepts a
                // no-argument one.
                type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            }
        }
        for (Class<?> type : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class).loadClasses()) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // FORGE-bus subscribers are skipped here; Forge registers them on its game event bus.
            if (modId.equals(subscriber.modid()) && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD) {
                context.getModEventBus().register(type);
            }
        }
        context.getModEventBus().post(new RegisterEvent());
        URL language = loader.getResource("assets/" + modId + "/lang/en_us.json");
        if (language != null) {
            try (Reader reader = new InputStreamReader(language.openStream(), StandardCharsets.UTF_8)) {
                Component.LANGUAGE.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}));
            }
        }
        Path configFolder = Files.createDirectories(gameFolder.resolve("config"));
        context.configs.forEach((type, spec) -> spec.load(configFolder.resolve(modId + "-" + type.name().toLowerCase() + ".toml")));
        // A plain event, posted once after every config is read; Forge posts
        // ModConfigEvent.Loading per config.
        context.getModEventBus().post(new ModConfigEvent());
    }
}
