package net.norvemex.mescomptes.keypassrewrite.transaction;

/** Parameter type of the component builder's access constructor; never instantiated. */
public final class BuilderAccessMarker {}
