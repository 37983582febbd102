// Stand-in for Minecraft's InteractionResultHolder.
package net.minecraft.world;

/**
 * A consumed flag stands in for Minecraft's InteractionResult.
 */
public record InteractionResultHolder<T>(boolean consumed, T m_19095_) {
	public static <T> InteractionResultHolder<T> m_19096_(T object) { return new InteractionResultHolder<>(true, object); }
}
