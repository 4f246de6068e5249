package net.norvemex.mescomptes.carbon;

/**
 * Extra parameter type that tells the builder constructor overloads apart.
 */
public final class CarbonScopeMarker {
}
