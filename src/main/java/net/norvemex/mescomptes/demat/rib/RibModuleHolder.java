/*
 * Empty marker type, passed as null to select the RIB Builder constructor overload.
 */
package net.norvemex.mescomptes.demat.rib;

public final class RibModuleHolder {
}
