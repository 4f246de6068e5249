/*
 * Validates agreement search input, runs the search through the repository and pages the results
 * five at a time. search stores the full non-empty response in the shared ConventionSearchHolder.
 * getPageCount and paginate read only that stored list, so they reflect the latest non-empty
 * search.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain

import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.AgreementSearchRepository
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.AgreementSearchRequest
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.ConventionSearchHolder

class AgreementSearchUseCase(
    private val repository: AgreementSearchRepository,
    private val inMemomy: ConventionSearchHolder
) {
    /**
     * Fields are checked in this order and only the first empty one is reported; whitespace-only
     * strings count as filled.
     */
    fun validate(businessLine: String, companyName: String, postalCode: String): AgreementSearchValidation {
        return when {
            businessLine.isEmpty() -> AgreementSearchValidation.MissingBusinessLine
            companyName.isEmpty() -> AgreementSearchValidation.MissingCompanyName
            postalCode.isEmpty() -> AgreementSearchValidation.MissingPostalCode
            else -> AgreementSearchValidation.Valid
        }
    }

    fun getPageCount(): Int {
        // Ceiling division: 12 stored items give 2 full pages plus 1 partial page, so 3; 10 items
        // give 2; no items give 0.
        return inMemomy.conventionSearch.size.let { size ->
            if (size % REQUESTED_RESULT_SIZE == 0)
                size / REQUESTED_RESULT_SIZE
            else
                size / REQUESTED_RESULT_SIZE + 1
        }
    }

    fun paginate(currentPage: Int): Pair<List<ConventionSearch>, Boolean> {
        val pageCount = getPageCount()

        // Returns everything up to the end of the page, not that page alone: page 2 of 12 items
        // yields the first 10 items plus true, since 2 < 3.
        return inMemomy.conventionSearch.take(REQUESTED_RESULT_SIZE * currentPage) to
                (currentPage < pageCount)
        }

    fun search(term: AgreementSearchRequest): AgreementSearchResult {
        return when (val result = repository.searchAgreements(term)) {
            is RemoteSearchResult.Success -> {
                // An empty result leaves the holder unchanged, so earlier results can still be
                // paged.
                if (result.searchResponse.isEmpty()) {
                    AgreementSearchResult.AgreementSearchEmpty
                } else {
                    inMemomy.conventionSearch = result.searchResponse

                    AgreementSearchResult.AgreementSearchNotEmpty(
                        searchResponse = result.searchResponse.take(REQUESTED_RESULT_SIZE),
                        isLoadMore = result.searchResponse.size > REQUESTED_RESULT_SIZE
                    )
                }
            }

            else -> AgreementSearchResult.AgreementSearchFailure
        }
    }

    companion object {
        private const val REQUESTED_RESULT_SIZE = 5
    }
}
