/*
 * Searches conventions by name and sorts the repository outcome into three cases: a non-empty list
 * passed through unchanged, an empty list, or failure for any result that is not Success.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain

import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.NameSearchRepository

class ConventionSearchUseCase(
    private val repository: NameSearchRepository
) {
    fun search(term: String): ConventionSearchResult {
        return when (val result = repository.searchByName(term)) {
            is RemoteSearchResult.Success -> {
                if (result.searchResponse.isEmpty()) {
                    ConventionSearchResult.ConventionSearchEmpty
                } else {
                    ConventionSearchResult.ResponseNotEmpty(result.searchResponse)
                }
            }

            else -> ConventionSearchResult.ConventionSearchFailure
        }
    }
}
