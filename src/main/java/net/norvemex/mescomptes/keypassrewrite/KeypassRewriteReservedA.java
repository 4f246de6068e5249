package net.norvemex.mescomptes.keypassrewrite;

// Marker parameter type of the component builder's secondary constructor.
public final class KeypassRewriteReservedA {}
