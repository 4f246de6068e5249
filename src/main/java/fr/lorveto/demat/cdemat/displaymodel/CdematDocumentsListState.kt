/*
 * Document list state: empty, loading, or ready, where only the ready case carries data, a PDF
 * URL.
 */
package fr.lorveto.demat.cdemat.displaymodel

sealed interface CdematDocumentsListState {
    object CdematDocumentsListEmpty : CdematDocumentsListState
    object CdematDocumentsListLoading : CdematDocumentsListState
    data class CdematDocumentsListPdfUrlReady(
        val pdfUrl: String
    ) : CdematDocumentsListState
}
