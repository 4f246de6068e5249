/*
 * Sealed set of inquiry display rows: a labelled field whose value may be null, or a named
 * document.
 */
package fr.valtalia.gedeo.detailed.infrastructure

sealed class InquiryViewModel {
    data class InquiryFieldViewModel(val label: String, val value: String?) : InquiryViewModel()
    data class InquiryDocumentViewModel(val name: String) : InquiryViewModel()
}
