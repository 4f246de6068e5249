/*
 * Declares a final class in this package with no fields, methods or explicit constructor.
 */
package net.norvemex.mescomptes.demat.documentsandstatements;

public final class DocumentsAndStatementsValidator {
}
