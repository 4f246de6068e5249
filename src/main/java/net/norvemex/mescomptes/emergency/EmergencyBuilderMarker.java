package net.norvemex.mescomptes.emergency;

// Marker type that selects the builder's secondary constructor.
public final class EmergencyBuilderMarker {}
