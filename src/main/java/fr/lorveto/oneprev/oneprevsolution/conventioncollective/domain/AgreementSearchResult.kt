/*
 * Outcome of an agreement search: a first page with a load-more flag, no results, or failure.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain

sealed class AgreementSearchResult {
    data class AgreementSearchNotEmpty(
        val searchResponse: List<ConventionSearch>,
        val isLoadMore: Boolean
    ) : AgreementSearchResult()
    object AgreementSearchEmpty : AgreementSearchResult()
    object AgreementSearchFailure : AgreementSearchResult()
}
