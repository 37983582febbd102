// Stand-in for Minecraft's MultiBufferSource: records the render types asked for.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class MultiBufferSource {
	public final List<RenderType> requested = new ArrayList<>();

	public void m_6299_(RenderType type) { requested.add(type); }
}
