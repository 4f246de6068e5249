package net.norvemex.mescomptes.keypassrewrite.hub.notenrolled;

/** Marker type that selects the builder's accessor constructor. */
public final class BuilderAccessMarker {}
