package net.norvemex.mescomptes.keypassrewrite;

// Marker parameter type of the redirect component's secondary constructor.
public final class KeypassRewriteReservedF {}
