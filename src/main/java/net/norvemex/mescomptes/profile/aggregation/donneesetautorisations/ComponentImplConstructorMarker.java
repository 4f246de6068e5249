package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations;

// Marker parameter type selecting the forwarding constructor of the component implementation.
public final class ComponentImplConstructorMarker {}
