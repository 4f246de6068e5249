package net.norvemex.mescomptes.newmc.home;

// Marker type that only tells a constructor overload apart.
public final class HomeMarker {
}
