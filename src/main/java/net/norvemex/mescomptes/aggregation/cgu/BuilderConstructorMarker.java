package net.norvemex.mescomptes.aggregation.cgu;

/** Parameter type that tells the builder's delegating constructor apart. */
public final class BuilderConstructorMarker {}
