package net.norvemex.mescomptes.aggregation.cgu;

/** Parameter type that tells the component's delegating constructor apart. */
public final class ComponentConstructorMarker {}
