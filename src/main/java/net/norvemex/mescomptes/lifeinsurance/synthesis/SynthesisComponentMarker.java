package net.norvemex.mescomptes.lifeinsurance.synthesis;

// Marker type that selects the component's internal constructor.
public final class SynthesisComponentMarker {}
