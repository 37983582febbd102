// Stand-in for playerAnimator's KeyframeAnimation: its ticks and looping.
package dev.kosmx.playerAnim.core.data;

/**
 * Holds no keyframes or body-part tracks, unlike playerAnimator's class.
 */
public class KeyframeAnimation {
	public final int beginTick, returnTick;
	public final boolean isLooped;

	public KeyframeAnimation(int beginTick, boolean isLooped, int returnTick) {
		this.beginTick = beginTick;
		this.isLooped = isLooped;
		this.returnTick = returnTick;
	}

	public AnimationBuilder mutableCopy() {
		AnimationBuilder builder = new AnimationBuilder();
		builder.beginTick = beginTick;
		builder.isLooped = isLooped;
		builder.returnTick = returnTick;
		return builder;
	}

	public static class AnimationBuilder {
		public int beginTick, returnTick;
		public boolean isLooped;

		public KeyframeAnimation build() { return new KeyframeAnimation(beginTick, isLooped, returnTick); }
	}
}
