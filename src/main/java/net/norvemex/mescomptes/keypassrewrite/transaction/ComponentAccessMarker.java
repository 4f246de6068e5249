package net.norvemex.mescomptes.keypassrewrite.transaction;

/** Parameter type of the component implementation's access constructor; never instantiated. */
public final class ComponentAccessMarker {}
