// Stand-in for the Mixin service of Forge's launcher: serves classes and their bytes to the real
// Mixin, holds its global properties, and weaves the configured mixins into classes as the JVM
// loads them. Every error met while weaving is kept in ERRORS.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bytebuddy.agent.ByteBuddyAgent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

public class MixinHook extends MixinServiceAbstract
		implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
	public static final List<Throwable> ERRORS = new ArrayList<>();
	private static final Map<String, Object> PROPERTIES = new HashMap<>();
	private static IConsumer<MixinEnvironment.Phase> phaseConsumer;
	private static IMixinTransformer transformer;
	private static final ClassLoader LOADER = MixinHook.class.getClassLoader();
	private boolean weaving;

	/** Applies the config to the classes loaded from now on, as the client side. */
	static Instrumentation install(String config) {
		MixinBootstrap.init();
		Mixins.addConfiguration(config);
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
		MixinHook service = (MixinHook) MixinService.getService();
		transformer = service.getInternal(IMixinTransformerFactory.class).createTransformer();
		Instrumentation instrumentation = ByteBuddyAgent.install();
		instrumentation.addTransformer(service);
		return instrumentation;
	}

	/**
	 * Unlike Forge's launcher, which hands classes to Mixin from its own transforming class
	 * loader, this stub weaves through a JVM agent transformer, only for classes defined by this
	 * class's loader, and one class at a time; the weaving flag leaves classes loaded during
	 * weaving unwoven.
	 */
	@Override
	public synchronized byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		// Mixin's own classes and ASM's are never woven: loading them here would define them twice.
		if (loader != LOADER || name == null || weaving || name.startsWith("org/objectweb/") || name.startsWith("org/spongepowered/"))
			return null;
		weaving = true;
		try {
			String className = name.replace('/', '.');
			if (!transformer.couldTransformClass(MixinEnvironment.getCurrentEnvironment(), className))
				return null;
			return transformer.transformClassBytes(className, className, bytes);
		} catch (Throwable t) {
			ERRORS.add(t);
			t.printStackTrace();
			return null;
		} finally {
			weaving = false;
		}
	}

	@Override
	public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> consumer) {
		super.wire(phase, consumer);
		phaseConsumer = consumer;
	}

	@Override
	protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
	@Override
	public MixinEnvironment.CompatibilityLevel getMaxCompatibilityLevel() { return MixinEnvironment.CompatibilityLevel.JAVA_17; }
	public String getName() { return "StandIn"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }

	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, LOADER); }
	public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
	public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }

	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }

	/**
	 * The transform argument is ignored here and the class is parsed straight from its resource,
	 * whereas under Forge's launcher a true value first passes the bytes through the launcher's
	 * transformers.
	 */
	public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
		try (InputStream in = LOADER.getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null)
				throw new ClassNotFoundException(name);
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, flags);
			return node;
		}
	}

	private record Key(String name) implements IPropertyKey {}

	public IPropertyKey resolveKey(String name) { return new Key(name); }
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(((Key) key).name); }
	public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(((Key) key).name, value); }
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(((Key) key).name, defaultValue); }
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		Object value = PROPERTIES.get(((Key) key).name);
		return value == null ? defaultValue : value.toString();
	}
}
