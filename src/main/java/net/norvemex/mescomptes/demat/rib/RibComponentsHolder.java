/*
 * Empty marker type, passed as null to select an Impl constructor overload.
 */
package net.norvemex.mescomptes.demat.rib;

public final class RibComponentsHolder {
}
