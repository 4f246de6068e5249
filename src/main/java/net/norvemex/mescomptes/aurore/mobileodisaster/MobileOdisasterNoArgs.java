package net.norvemex.mescomptes.aurore.mobileodisaster;

// Marker type for the component's constructor overload.
public final class MobileOdisasterNoArgs {
}
