/*
 * Outcome of a name search: a non-empty list of matches, no matches, or failure.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain

sealed class ConventionSearchResult {
    data class ResponseNotEmpty(val searchResponse: List<ConventionSearch>) : ConventionSearchResult()
    object ConventionSearchEmpty : ConventionSearchResult()
    object ConventionSearchFailure : ConventionSearchResult()
}
