// Stand-in for playerAnimator's KeyframeAnimation: its ticks and looping.
package dev.kosmx.playerAnim.core.data;

public class KeyframeAnimation {
	public final int beginTick, endTick, returnTick;
	public final boolean isLooped;

	public KeyframeAnimation(int beginTick, int endTick, boolean isLooped, int returnTick) {
		this.beginTick = beginTick;
		this.endTick = endTick;
		this.isLooped = isLooped;
		this.returnTick = returnTick;
	}

	public AnimationBuilder mutableCopy() {
		AnimationBuilder builder = new AnimationBuilder();
		builder.beginTick = beginTick;
		builder.endTick = endTick;
		builder.isLooped = isLooped;
		builder.returnTick = returnTick;
		return builder;
	}

	public static class AnimationBuilder {
		public int beginTick, endTick, returnTick;
		public boolean isLooped;

		public KeyframeAnimation build() { return new KeyframeAnimation(beginTick, endTick, isLooped, returnTick); }
	}
}
