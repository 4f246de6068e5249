/*
 * Runs a search through the repository and hands the presenter one SearchResult, turning a
 * BnpNetworkException into a Failure value.
 */
package fr.lorveto.costumerjourneymecontent.faq.search.interactor

import fr.lorveto.costumerjourneymecontent.faq.domain.Question
import fr.lorveto.shared.network.exception.BnpNetworkException

class FaqSearchInteractor(private val faqSearchPresenter: FaqSearchPresenter, private val searchRepository: SearchRepository) {

    sealed class SearchResult {
        data class Success(val questions: List<Question>) : SearchResult()
        data class Failure(val exception: BnpNetworkException) : SearchResult()
    }

    /**
     * Any other exception escapes, and in that case present is never called.
     */
    fun search(searchQuery: String) {
        faqSearchPresenter.present(
            try {
                SearchResult.Success(searchRepository.search(searchQuery))
            } catch (e: BnpNetworkException) {
                SearchResult.Failure(e)
            }
        )
    }
}
