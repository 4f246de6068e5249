package net.norvemex.mescomptes.emergency;

// Marker type that selects the component implementation's secondary constructor.
public final class EmergencySyntheticMarker {}
