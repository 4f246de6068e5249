package net.norvemex.mescomptes.keypassrewrite;

// Marker parameter type of the redirect component builder's secondary constructor.
public final class KeypassRewriteReservedD {}
