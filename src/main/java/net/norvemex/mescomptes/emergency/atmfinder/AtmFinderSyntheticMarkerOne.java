package net.norvemex.mescomptes.emergency.atmfinder;

// Marker type that selects the component implementation's secondary constructor.
public final class AtmFinderSyntheticMarkerOne {}
