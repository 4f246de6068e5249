/*
 * Result of fetchDocument: Success holds the written file reference, and Failure covers network,
 * decoding and write errors.
 */
package fr.valtalia.gedeo.detailed.repository

import fr.lorveto.shared.android.providers.FileReference

sealed class InquiryDocumentResult {
    data class Success(val document: FileReference) : InquiryDocumentResult()
    object Failure : InquiryDocumentResult()
}
