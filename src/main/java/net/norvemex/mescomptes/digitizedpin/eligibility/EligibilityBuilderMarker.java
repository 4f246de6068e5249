package net.norvemex.mescomptes.digitizedpin.eligibility;

// Marker type that selects the builder's secondary constructor.
public final class EligibilityBuilderMarker {}
