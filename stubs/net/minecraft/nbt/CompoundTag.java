// Stand-in for Minecraft's CompoundTag: named numbers, missing ones read as 0 / false.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * In this stub only numbers are held, while Minecraft's CompoundTag also holds strings, lists and
 * nested tags.
 */
public class CompoundTag {
	private final Map<String, Number> tags = new HashMap<>();

	private Number get(String key) { return tags.getOrDefault(key, 0); }
	public boolean m_128471_(String key) { return get(key).intValue() != 0; }
	public void m_128379_(String key, boolean value) { tags.put(key, value ? 1 : 0); }
	public int m_128451_(String key) { return get(key).intValue(); }
	public void m_128405_(String key, int value) { tags.put(key, value); }
	public long m_128454_(String key) { return get(key).longValue(); }
	public void m_128356_(String key, long value) { tags.put(key, value); }
	public double m_128459_(String key) { return get(key).doubleValue(); }
	public void m_128347_(String key, double value) { tags.put(key, value); }
}
