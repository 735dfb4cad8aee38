// Stand-in for the host: loads the mod on the stand-in game as Fabric Loader or NeoForge's FML would.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Launcher {
    /** The registries NeoForge posts a RegisterEvent for, in the game's order. */
    public static final List<ResourceKey<? extends Registry<?>>> REGISTRIES = List.of(Registries.BLOCK, Registries.ITEM,
            Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.CREATIVE_MODE_TAB, Registries.GAME_RULE);

    public final boolean neoForge;
    public final String modId;
    public final MinecraftServer server = new MinecraftServer();
    /** The mod's own bus on NeoForge; null on Fabric. */
    public final IEventBus modBus;

    private Launcher(boolean neoForge, boolean client) throws IOException {
        Bootstrap.bootStrap();
        if (client) {
            new Minecraft();
        }
        this.neoForge = neoForge;
        // The first match of a pattern is taken as the id, where the loaders parse the TOML or
        // JSON; a file with no match makes get(0) throw.
        this.modId = find(neoForge ? "META-INF/neoforge.mods.toml" : "fabric.mod.json",
                neoForge ? "modId\\s*=\\s*\"([^\"]+)\"" : "\"id\"\\s*:\\s*\"([^\"]+)\"").get(0);
        this.modBus = neoForge ? BusBuilder.builder().markerType(IModBusEvent.class).build() : null;
    }

    /** Fabric: reads the entry points from fabric.mod.json and calls them, main first. */
    public static Launcher fabric(boolean client) throws ReflectiveOperationException, IOException {
        Launcher launcher = new Launcher(false, client);
        // Each entry is built through its no-argument constructor; Fabric Loader also accepts
        // field and method references and language adapters, which this loop does not handle.
        for (String name : entryPoints("main")) {
            ((ModInitializer) instantiate(name)).onInitialize();
        }
        if (client) {
            for (String name : entryPoints("client")) {
                ((ClientModInitializer) instantiate(name)).onInitializeClient();
            }
        }
        return launcher;
    }

    /**
     * NeoForge: builds the @Mod class with the mod bus and registers the @EventBusSubscriber
     * classes of this dist, then posts one RegisterEvent per registry and, on a client, the
     * menu-screen event.
     */
    public static Launcher neoForge(boolean client) throws ReflectiveOperationException, IOException, URISyntaxException {
        Launcher launcher = constructNeoForge(client);
        for (ResourceKey<? extends Registry<?>> registry : REGISTRIES) {
            launcher.modBus.post(new RegisterEvent(registry));
        }
        if (client) {
            launcher.modBus.post(new RegisterMenuScreensEvent());
        }
        return launcher;
    }

    /** NeoForge's construction alone, before any registry event. */
    public static Launcher constructNeoForge(boolean client) throws ReflectiveOperationException, IOException, URISyntaxException {
        Launcher launcher = new Launcher(true, client);
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        URL toml = Launcher.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Launcher.class.getClassLoader()));
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(launcher.modId)) {
                // Only a constructor taking exactly the bus is looked up; FML also accepts
                // constructors taking the ModContainer, the Dist, both or none.
                Constructor<?> constructor = type.getDeclaredConstructor(IEventBus.class);
                constructor.setAccessible(true);
                constructor.newInstance(launcher.modBus);
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(launcher.modId) && Arrays.asList(subscriber.value()).contains(dist)) {
                // The whole class goes on the mod bus whatever its events are; NeoForge sends
                // listeners for events that are not IModBusEvents to NeoForge.EVENT_BUS instead.
                launcher.modBus.register(type);
            }
        }
        return launcher;
    }

    /** Builds a tab's contents as the game does: the tab's own items (none here), then the loader's event. */
    public List<ItemStack> buildTabContents(ResourceKey<CreativeModeTab> tab) {
        if (this.neoForge) {
            return this.modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getParentEntries();
        }
        FabricCreativeModeTabOutput output = new FabricCreativeModeTabOutput();
        CreativeModeTabEvents.modifyOutputEvent(tab).invoker().modifyOutput(output);
        return output.getEntries();
    }

    /** A player joins the server; on a client, it is the client's player too. */
    public ServerPlayer join(ServerPlayer player) {
        if (Minecraft.getInstance() != null) {
            Minecraft.getInstance().player = player;
        }
        if (this.neoForge) {
            NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        } else {
            ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new ServerGamePacketListenerImpl(player), new PacketSender() {
            }, this.server);
        }
        return player;
    }

    /** Loads the mod on the loader named, fabric or neoforge, and prints what was registered. */
    public static void main(String[] args) throws Exception {
        if (args.length == 0 || !List.of("fabric", "neoforge").contains(args[0])) {
            System.err.println("usage: Launcher fabric|neoforge [client]");
            System.exit(2);
        }
        boolean client = Arrays.asList(args).contains("client");
        Launcher launcher = args[0].equals("fabric") ? fabric(client) : neoForge(client);
        System.out.println("Loaded " + launcher.modId + " on " + args[0] + (client ? " (client)" : " (server)"));
        List<Identifier> items = launcher.registered(BuiltInRegistries.ITEM);
        long blockItems = items.stream().filter(id -> BuiltInRegistries.ITEM.getValue(id) instanceof BlockItem).count();
        List<Identifier> otherItems = items.stream().filter(id -> !(BuiltInRegistries.ITEM.getValue(id) instanceof BlockItem)).toList();
        System.out.println("blocks: " + launcher.registered(BuiltInRegistries.BLOCK).size());
        System.out.println("items: " + items.size() + " (" + blockItems + " block items, " + otherItems.size() + " others " + otherItems + ")");
        print("block entity types", launcher.registered(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        print("menu types", launcher.registered(BuiltInRegistries.MENU));
        print("creative tabs", launcher.registered(BuiltInRegistries.CREATIVE_MODE_TAB));
        print("game rules", launcher.registered(BuiltInRegistries.GAME_RULE));
    }

    /** The ids a registry holds under the mod's namespace. */
    public List<Identifier> registered(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(this.modId)).toList();
    }

    private static void print(String what, List<Identifier> ids) {
        System.out.println(what + ": " + ids.size() + " " + ids);
    }

    private static Object instantiate(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    /** The class names listed under one entry point of fabric.mod.json. */
    private static List<String> entryPoints(String name) throws IOException {
        List<String> lists = find("fabric.mod.json", "\"" + name + "\"\\s*:\\s*\\[([^\\]]*)\\]");
        List<String> classNames = new ArrayList<>();
        for (String list : lists) {
            Matcher matcher = Pattern.compile("\"([^\"]+)\"").matcher(list);
            while (matcher.find()) {
                classNames.add(matcher.group(1));
            }
        }
        return classNames;
    }

    /** Every first group of the pattern in a metadata file of the mod. */
    private static List<String> find(String resource, String regex) throws IOException {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("Missing mod metadata: " + resource);
            }
            Matcher matcher = Pattern.compile(regex).matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<String> found = new ArrayList<>();
            while (matcher.find()) {
                found.add(matcher.group(1));
            }
            return found;
        }
    }
}
