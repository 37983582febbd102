// Stand-in for playerAnimator's ModifierLayer: the animation a layer plays, or null.
package dev.kosmx.playerAnim.api.layered;

public class ModifierLayer<T extends IAnimation> implements IAnimation {
	private T animation;

	public T getAnimation() { return animation; }
	public void setAnimation(T animation) { this.animation = animation; }
}
