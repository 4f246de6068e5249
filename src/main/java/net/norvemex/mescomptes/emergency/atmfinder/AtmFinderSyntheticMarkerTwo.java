package net.norvemex.mescomptes.emergency.atmfinder;

// Marker type that selects the builder's secondary constructor.
public final class AtmFinderSyntheticMarkerTwo {}
