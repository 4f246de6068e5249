package net.norvemex.mescomptes.carbon;

/**
 * Extra parameter type that tells the component constructor overloads apart.
 */
public final class CarbonModuleMarker {
}
