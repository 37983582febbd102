// Stand-in for mhc's key mappings: the Special key.
package com.kujira.mhc.keybind;

import net.minecraft.client.KeyMapping;

public class KeybindsInit {
	public static final KeyMapping Special = new KeyMapping();
}
