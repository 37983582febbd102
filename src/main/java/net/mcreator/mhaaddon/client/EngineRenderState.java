package net.mcreator.mhaaddon.client;

/**
 * Shared client-side render flag.
 */
public class EngineRenderState {
	/**
	 * Plain static field with no synchronization; read and write it from the client thread only.
	 */
	public static boolean orange = false;
}
