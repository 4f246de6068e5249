/*
 * Empty marker type, passed as null to select the Builder constructor overload.
 */
package net.norvemex.mescomptes.demat.edoc.documentlist;

public final class DocumentListModuleHolder {
}
