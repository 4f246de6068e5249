package net.norvemex.mescomptes.checkbooks.history;

/**
 * Marker parameter type for the builder's accessor constructor.
 */
public final class BuilderMarker {}
