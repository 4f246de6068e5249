package net.norvemex.mescomptes.phonenumber.verification;

/**
 * Marker parameter type for the component implementation's constructor.
 */
public final class ComponentAccessMarker {}
