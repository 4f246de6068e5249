package net.norvemex.mescomptes.newmc.hubsaving.di;

// Marker type that only tells a constructor overload apart.
public final class HubSavingDiMarker {
}
