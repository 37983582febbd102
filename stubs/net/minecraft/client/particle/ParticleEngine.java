// Stand-in for Minecraft's ParticleEngine: providers by type, each sprite set read from
// assets/<namespace>/particles/<name>.json, whose textures must exist.
package net.minecraft.client.particle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;

public class ParticleEngine {
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

	/**
	 * Reads the json and checks each texture at once, throwing IllegalStateException; Minecraft
	 * fills sprite sets later, on resource reload.
	 */
	public <T extends ParticleOptions> void register(ParticleType<T> type, ResourceLocation id, SpriteParticleRegistration<T> registration) {
		String json = "/assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json";
		try (InputStream in = ParticleEngine.class.getResourceAsStream(json)) {
			if (in == null)
				throw new IllegalStateException("missing " + json);
			JsonObject def = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
			List<ResourceLocation> sprites = def.getAsJsonArray("textures").asList().stream()
					.map(t -> new ResourceLocation(t.getAsString())).toList();
			for (ResourceLocation s : sprites)
				if (ParticleEngine.class.getResource("/assets/" + s.m_135827_() + "/textures/particle/" + s.m_135815_() + ".png") == null)
					throw new IllegalStateException("missing texture " + s);
			providers.put(type, registration.m_107419_(random -> sprites.get(random.m_188503_(sprites.size()))));
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Only builds the particle, never adding it to the engine as Minecraft does.
	 */
	@SuppressWarnings("unchecked")
	public Particle m_107370_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
		ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.m_6012_());
		return provider == null ? null : provider.m_6966_(options, net.minecraft.client.Minecraft.m_91087_().f_91073_, x, y, z, dx, dy, dz);
	}

	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> m_107419_(SpriteSet sprites);
	}
}
