// Stand-in for Forge's mod loading (FML): loads the mod named in META-INF/mods.toml and starts the game around it.
package net.minecraftforge.fml;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    /** The dist that is running. */
    public static Dist dist = Dist.CLIENT;
    private static MinecraftServer server;

    /** Loads the mod, sets it up and starts the server; on the client, the player joins it. Returns the mod id. */
    public static String load(Dist runningDist) throws Exception {
        dist = runningDist;
        // The game's bootstrap: the vanilla objects register themselves.
        for (Class<?> vanilla : List.of(Blocks.class, Items.class, CreativeModeTabs.class, Potions.class, SoundEvents.class))
            Class.forName(vanilla.getName(), true, vanilla.getClassLoader());

        URL modsToml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
        Config toml = new TomlParser().parse(new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8));
        String modid = toml.<List<Config>>get("mods").get(0).get("modId");

        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modid);
        IEventBus modBus = context.getModEventBus();
        Class<?> modClass = null;
        for (Class<?> type : scan(modsToml)) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modid)) modClass = type;
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // The annotation's modid is not checked here; Forge registers a subscriber only for
            // the mod it names, or else for the mod it is found in.
            if (subscriber != null && List.of(subscriber.value()).contains(dist))
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class for " + modid);
        try {
            modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        } catch (NoSuchMethodException e) {
            modClass.getConstructor().newInstance();
        }

        List<ForgeRegistry<?>> registries = new ArrayList<>(ForgeRegistry.registries());
        registries.remove((ForgeRegistry<?>) ForgeRegistries.BLOCKS);
        registries.remove((ForgeRegistry<?>) ForgeRegistries.ITEMS);
        registries.add(0, (ForgeRegistry<?>) ForgeRegistries.ITEMS);
        registries.add(0, (ForgeRegistry<?>) ForgeRegistries.BLOCKS);
        for (ForgeRegistry<?> registry : registries) modBus.post(new RegisterEvent(registry));

        // Every config type is loaded from the config folder here, SERVER ones included; Forge
        // loads server configs per world as the server starts.
        for (ModConfig config : context.getConfigs()) {
            config.getSpec().load(Path.of("config", config.getFileName()));
            modBus.post(new ModConfigEvent.Loading(config));
        }

        if (dist == Dist.CLIENT) new Minecraft(new User("Dev"));
        modBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) modBus.post(new FMLClientSetupEvent());
        server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        if (dist == Dist.CLIENT) Minecraft.m_91087_().joinSingleplayer(server);
        return modid;
    }

    public static MinecraftServer getServer() { return server; }

    /** Every class beside mods.toml, in a folder or a jar, nested ones too; none is initialised. */
    private static List<Class<?>> scan(URL modsToml) throws Exception {
        Path root = modsToml.getProtocol().equals("jar")
            ? FileSystems.newFileSystem(Path.of(modsToml.getPath().substring(5, modsToml.getPath().indexOf('!')))).getPath("/")
            : Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('\\', '/').replace('/', '.');
                if (!name.endsWith("-info.class"))
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
            }
        }
        return classes;
    }
}
