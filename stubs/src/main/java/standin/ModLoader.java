// Stand-in for Forge 47's mod loader, not its code: loads the mod whose META-INF/mods.toml is on the class path.
package standin;

import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    // The loaded mod's bus, and what it added to the ingredients tab, in order.
    public static IEventBus modBus;
    public static List<Item> ingredients;

    // Loads the mod once: constructs its @Mod class, registers its subscribers, fires registration
    // and builds the ingredients tab.
    public static synchronized void load() throws Exception {
        if (modBus != null) return;
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        // Only the first modId in the file is used, while Forge loads every mod that mods.toml
        // lists.
        if (!modId.find()) throw new IllegalStateException("mods.toml names no modId");
        List<Class<?>> classes = new ArrayList<>();
        for (String name : classNames(toml)) classes.add(Class.forName(name, false, loader));
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId.group(1))) type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Every annotated class is registered here, whatever its modid or dist, both of which
            // Forge checks first.
            if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
        }
        // One event is posted for all registries, while Forge posts a RegisterEvent for each
        // registry.
        context.getModEventBus().post(new RegisterEvent());
        // Only the ingredients tab gets its contents built, while the game builds every tab.
        BuildCreativeModeTabContentsEvent tab = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256968_);
        context.getModEventBus().post(tab);
        ingredients = tab.getEntries();
        modBus = context.getModEventBus();
    }

    // The classes under the root that holds mods.toml, a jar or a folder.
    private static List<String> classNames(URL toml) throws Exception {
        List<String> paths = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            JarURLConnection connection = (JarURLConnection) toml.openConnection();
            connection.setUseCaches(false);
            try (JarFile jar = connection.getJarFile()) {
                jar.stream().forEach(entry -> paths.add(entry.getName()));
            }
        } else {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.forEach(file -> paths.add(root.relativize(file).toString().replace('\\', '/')));
            }
        }
        return paths.stream().filter(path -> path.endsWith(".class") && !path.endsWith("module-info.class"))
                .map(path -> path.substring(0, path.length() - ".class".length()).replace('/', '.')).toList();
    }
}
