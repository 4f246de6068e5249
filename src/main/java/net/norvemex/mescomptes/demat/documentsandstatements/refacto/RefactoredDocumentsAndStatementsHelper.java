/*
 * Declares a final class in this package with no fields, methods or explicit constructor.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.refacto;

public final class RefactoredDocumentsAndStatementsHelper {
}
