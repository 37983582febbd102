// Stand-in for Minecraft's AttributeInstance: the default plus the added modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
	private final Attribute attribute;
	private final Map<UUID, AttributeModifier> modifiers = new HashMap<>();

	public AttributeInstance(Attribute attribute) {
		this.attribute = attribute;
	}

	public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }

	public void m_22118_(AttributeModifier modifier) {
		if (modifiers.putIfAbsent(modifier.id(), modifier) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
	}

	public boolean m_22120_(UUID id) { return modifiers.remove(id) != null; }

	public double m_22135_() {
		// Every amount is added to the default whatever its operation, and the result is never
		// clamped as Minecraft's attributes are.
		return attribute.m_22082_() + modifiers.values().stream().mapToDouble(AttributeModifier::m_22218_).sum();
	}
}
