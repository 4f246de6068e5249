/*
 * Empty final class that declares no fields, constructors or methods.
 */
package net.norvemex.mescomptes.carbon;

public final class CarbonComponentMarker {
}
