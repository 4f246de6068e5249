package net.norvemex.mescomptes.checkbooks.history;

/**
 * Marker parameter type for the component's accessor constructor.
 */
@SuppressWarnings("unused")
public final class ProviderMarker {}
