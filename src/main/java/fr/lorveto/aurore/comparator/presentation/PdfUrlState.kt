/*
 * GDPR notice link: Idle until fetched or reset, Ready with URL, or Unavailable.
 */
package fr.lorveto.aurore.comparator.presentation

sealed interface PdfUrlState {

    object Idle : PdfUrlState

    data class Ready(val url: String) : PdfUrlState

    object Unavailable : PdfUrlState
}
