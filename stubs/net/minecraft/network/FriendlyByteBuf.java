// Stand-in for Minecraft's FriendlyByteBuf: values read back in the order written.
package net.minecraft.network;

import java.util.ArrayDeque;

public class FriendlyByteBuf {
	private final ArrayDeque<Object> values = new ArrayDeque<>();

	public void writeBoolean(boolean value) { values.add(value); }
	public boolean readBoolean() { return (Boolean) values.poll(); }
	public void writeInt(int value) { values.add(value); }
	public int readInt() { return (Integer) values.poll(); }
	public void m_130070_(String value) { values.add(value); }
	public String m_130277_() { return (String) values.poll(); }
}
