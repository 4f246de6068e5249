package net.norvemex.mescomptes.aurore.mobileodisaster;

// Marker type for the builder's constructor overload.
public final class MobileOdisasterModule {
}
