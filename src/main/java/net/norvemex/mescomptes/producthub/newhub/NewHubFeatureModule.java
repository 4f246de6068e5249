package net.norvemex.mescomptes.producthub.newhub;

// Marker type taken by the builder's extra constructor.
public final class NewHubFeatureModule {
}
