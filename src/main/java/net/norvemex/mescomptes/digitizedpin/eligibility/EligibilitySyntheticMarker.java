package net.norvemex.mescomptes.digitizedpin.eligibility;

// Marker type that selects the component implementation's secondary constructor.
public final class EligibilitySyntheticMarker {}
