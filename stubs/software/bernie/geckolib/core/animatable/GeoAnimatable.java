// Stand-in for GeckoLib's GeoAnimatable: marks what GeckoLib animates and renders.
package software.bernie.geckolib.core.animatable;

public interface GeoAnimatable {
}
