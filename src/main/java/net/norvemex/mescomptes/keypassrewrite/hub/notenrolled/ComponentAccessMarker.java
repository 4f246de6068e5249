package net.norvemex.mescomptes.keypassrewrite.hub.notenrolled;

/** Marker type that selects the component's accessor constructor. */
public final class ComponentAccessMarker {}
