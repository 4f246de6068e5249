package net.norvemex.mescomptes.newmc.hubdiscover;

// Marker type that only tells a constructor overload apart.
public final class HubDiscoverHolder {
}
