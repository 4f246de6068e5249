package net.norvemex.mescomptes.demat.documentsandstatements;

// Placeholder type used only to tell the builder constructors apart.
public final class DocumentsAndStatementsBuilderMarker {
}
