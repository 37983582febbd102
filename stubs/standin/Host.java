// Stand-in for Forge's loader and the integrated game. Before any mhc class loads, it applies the
// mixin config that the mod's manifest names (MixinConfigs); then it constructs every @Mod class it
// finds beside the mod's mods.toml with its own mod event bus current, registers the
// @Mod.EventBusSubscriber classes on their bus for the client side, and posts the registration
// events. A world is a stone floor with one player, on the server and as the client's local player.
package standin;

import java.io.InputStream;
import java.lang.instrument.Instrumentation;
import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class Host {
	private static Host instance;
	public final Map<String, IEventBus> modBuses = new LinkedHashMap<>();
	public ServerLevel server;
	public ClientLevel client;

	public static synchronized Host get() {
		if (instance == null) {
			try {
				instance = new Host();
			} catch (Exception e) {
				throw new IllegalStateException("the mod did not load", e);
			}
		}
		return instance;
	}

	private Host() throws Exception {
		URI toml = Host.class.getClassLoader().getResource("META-INF/mods.toml").toURI();
		if (toml.getScheme().equals("jar"))
			FileSystems.newFileSystem(toml, Map.of());
		Path root = Path.of(toml).getParent().getParent();
		try (InputStream in = Files.newInputStream(root.resolve("META-INF/MANIFEST.MF"))) {
			Instrumentation instrumentation = MixinHook.install(new Manifest(in).getMainAttributes().getValue("MixinConfigs"));
			for (Class<?> c : instrumentation.getAllLoadedClasses())
				if (c.getName().startsWith("com.kujira.mhc."))
					MixinHook.ERRORS.add(new IllegalStateException(c + " loaded before its mixins"));
		}
		List<ClassNode> classes = new ArrayList<>();
		for (Path dir : List.of(root, Path.of(Host.class.getProtectionDomain().getCodeSource().getLocation().toURI())).stream().distinct().toList()) {
			try (Stream<Path> files = Files.walk(dir)) {
				for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
					ClassNode node = new ClassNode();
					new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
					classes.add(node);
				}
			}
		}
		for (ClassNode node : classes) {
			AnnotationNode mod = annotation(node, "Lnet/minecraftforge/fml/common/Mod;");
			if (mod != null) {
				IEventBus bus = new EventBus();
				modBuses.put((String) value(mod, "value"), bus);
				FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
				// Mods are built in the order the class files were walked, not in Forge's
				// dependency order.
				Class.forName(node.name.replace('/', '.')).getConstructor().newInstance();
			}
		}
		FMLJavaModLoadingContext.set(null);
		for (ClassNode node : classes) {
			AnnotationNode subscriber = annotation(node, "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;");
			List<String[]> sides = subscriber == null ? null : value(subscriber, "value");
			if (subscriber == null || sides != null && sides.stream().noneMatch(side -> side[1].equals("CLIENT")))
				continue;
			String[] bus = value(subscriber, "bus");
			IEventBus target = bus != null && bus[1].equals("MOD") ? modBuses.get((String) value(subscriber, "modid")) : MinecraftForge.EVENT_BUS;
			target.register(Class.forName(node.name.replace('/', '.')));
		}
		// One RegisterEvent goes to each mod bus, with no registry key, whereas Forge posts one
		// for each registry.
		modBuses.values().forEach(bus -> bus.post(new RegisterEvent()));
		modBuses.values().forEach(bus -> bus.post(new RegisterParticleProvidersEvent(Minecraft.m_91087_().f_91061_)));
	}

	private static AnnotationNode annotation(ClassNode node, String desc) {
		return node.visibleAnnotations == null ? null
				: node.visibleAnnotations.stream().filter(a -> a.desc.equals(desc)).findFirst().orElse(null);
	}

	@SuppressWarnings("unchecked")
	private static <T> T value(AnnotationNode annotation, String name) {
		for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2)
			if (annotation.values.get(i).equals(name))
				return (T) annotation.values.get(i + 1);
		return null;
	}

	/** A new world: a 17 x 17 stone floor at y 0 with a player standing on it at (0.5, 1, 0.5). */
	public ServerPlayer newWorld() {
		server = new ServerLevel();
		client = new ClientLevel();
		for (int x = -8; x <= 8; x++)
			for (int z = -8; z <= 8; z++)
				server.m_46597_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_());
		ServerPlayer player = new ServerPlayer(server);
		player.m_6034_(0.5, 1, 0.5);
		player.onGround = true;
		server.m_7967_(player);
		LocalPlayer local = new LocalPlayer(client);
		local.m_20234_(player.m_19879_());
		client.m_7967_(local);
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.f_91073_ = client;
		minecraft.f_91074_ = local;
		minecraft.f_91080_ = null;
		return player;
	}

	/** One game tick: the server's, with its entities, then the client's. */
	public void tick() {
		// Server and client tick in turn on one thread, whereas in the integrated game the server
		// runs on its own thread.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		server.gameTime++;
		List.copyOf(server.entities).forEach(Host::tickEntity);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		client.gameTime++;
		List.copyOf(client.entities).forEach(Host::tickEntity);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	private static void tickEntity(Entity entity) {
		if (entity instanceof Player player)
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		entity.m_8119_();
		if (entity instanceof Player player)
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
	}
}
