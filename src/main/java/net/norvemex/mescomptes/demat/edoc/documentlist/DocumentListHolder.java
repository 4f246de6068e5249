/*
 * Empty marker type, passed as null to select an Impl constructor overload.
 */
package net.norvemex.mescomptes.demat.edoc.documentlist;

public final class DocumentListHolder {
}
