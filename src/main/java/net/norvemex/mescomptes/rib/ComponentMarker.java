package net.norvemex.mescomptes.rib;

/**
 * Marker type of the extra constructor of the component implementation.
 */
public final class ComponentMarker {}
