/*
 * Repository outcome: a list of ConventionSearch items, which may be empty, or a failure.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain

sealed class RemoteSearchResult {
    data class Success(val searchResponse: List<ConventionSearch>) : RemoteSearchResult()
    object RemoteSearchFailure : RemoteSearchResult()
}
