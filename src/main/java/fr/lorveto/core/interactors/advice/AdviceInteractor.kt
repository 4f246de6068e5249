/*
 * Wraps an advice repository and a recommendation interactor. Every getter reads one advice feed,
 * which is fetched lazily and then kept. A network failure during that fetch gives an empty feed,
 * so later checks see no comexId and no video ids.
 */
package fr.lorveto.core.interactors.advice

import fr.lorveto.core.entity.advice.AdviceFeed
import fr.lorveto.core.repository.AdviceRepository
import fr.lorveto.recommendations.interactor.RecommendationInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException

class AdviceInteractor(
    private val adviceFeedRepository: AdviceRepository,
    private val recommendationsInteractor: RecommendationInteractor
) {
    /**
     * Runs only on first read. The result, including the empty fallback, stays for the life of
     * this instance, so a failed load is never retried.
     */
    private val adviceFeed: AdviceFeed by lazy {
        try {
            adviceFeedRepository.getAdviceFeed()
        } catch (e: BnpNetworkException) {
            // Fall back to an empty feed when the advice cannot be loaded
            AdviceFeed(null, "", listOf())
        }
    }

    @Throws(EmptyAdviceException::class)
    fun validateAdviceId() {
        try {
            val adviceId: String? = adviceFeed.comexId
            // A null or empty comexId, as in the fallback feed, fails validation.
            if (adviceId.isNullOrEmpty()) throw EmptyAdviceException()
        } catch (e: BnpNetworkException) {
            throw EmptyAdviceException()
        }
    }

    @Throws(RecommendationsUpdateException::class)
    fun updateRecommendations() {
        try {
            // The returned recommendations are discarded, and only a network failure is reported.
            recommendationsInteractor.getSelectedRecommendations()
        } catch (e: BnpNetworkException) {
            throw RecommendationsUpdateException()
        }
    }

    fun getAdvice(): AdviceFeed {
        return adviceFeed
    }

    fun getAdviceTitle(): String? {
        return adviceFeed.caapId
    }

    fun getAdviceText(): String? {
        return adviceFeed.comexId
    }

    @Throws(AdviceNotFoundException::class)
    fun getFirstAdviceItem(): String {
        // An empty videosIds list, as in the fallback feed, throws instead of returning null.
        return adviceFeed.videosIds.firstOrNull() ?: throw AdviceNotFoundException()
    }
}
