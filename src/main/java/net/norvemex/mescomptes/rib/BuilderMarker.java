package net.norvemex.mescomptes.rib;

/**
 * Marker type of the extra constructor of the component builder.
 */
public final class BuilderMarker {}
