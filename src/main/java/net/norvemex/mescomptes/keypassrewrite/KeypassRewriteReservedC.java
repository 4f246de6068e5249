package net.norvemex.mescomptes.keypassrewrite;

// Marker parameter type of the component's secondary constructor.
public final class KeypassRewriteReservedC {}
