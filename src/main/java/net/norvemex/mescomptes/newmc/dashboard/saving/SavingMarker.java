package net.norvemex.mescomptes.newmc.dashboard.saving;

// Marker type that only tells a constructor overload apart.
public final class SavingMarker {
}
