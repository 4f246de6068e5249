/*
 * Feeds a markets overview NewsPresenter with an account synthesis state, the user's category, and
 * the first news article or video. loadAccountSynthesis folds account lookup and network errors
 * into one AccountSynthesisState and passes it to the presenter. The news methods show the first
 * item of a loaded list and call reload when nothing is available. The methods are independent and
 * share no state beyond the injected repositories.
 */
package fr.lorveto.bourse.newmarket.interactor

import fr.lorveto.bourse.newmarket.domain.NewMarketNews
import fr.lorveto.bourse.newmarket.domain.NewMarketVideoNews
import fr.lorveto.bourse.newmarket.infrastructure.NewsPresenter
import fr.lorveto.bourse.newmarket.repository.NewMarketNewsRepository
import fr.lorveto.bourse.newmarket.repository.NewMarketNewsResult
import fr.lorveto.bourse.newmarket.repository.NewMarketNewsVideoRepository
import fr.lorveto.bourse.newmarket.repository.NewMarketNewsVideoResult
import fr.lorveto.comptes.repository.AccountRepository as AccountPerformanceSynthesisRepository
import fr.lorveto.shared.entity.account.AccountKind
import fr.lorveto.shared.entity.account.AccountSynthesis
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.session.SessionStore

class NewMarketOverviewInteractor(
    private val accountRepository: AccountRepository,
    private val accountPerformanceSynthesisRepository: AccountPerformanceSynthesisRepository,
    private val newsRepository: NewMarketNewsRepository,
    private val presenter: NewsPresenter,
    private val sessionRepository: SessionStore,
    private val newsVideoRepository: NewMarketNewsVideoRepository
) {

    /**
     * Securities accounts are those whose family code maps to AccountKind.SECURITIES. When there
     * are none, the performance repository is not called and Empty is sent. A BnpNetworkException
     * from either repository gives Failure. Exactly one state reaches the presenter per call.
     */
    fun loadAccountSynthesis() {
        val state = try {
            val securitiesAccounts = accountRepository.accounts
                .filter { AccountKind.findById(it.family.code) == AccountKind.SECURITIES }
            if (securitiesAccounts.isEmpty()) {
                AccountSynthesisState.Empty
            } else {
                val synthesis = accountPerformanceSynthesisRepository.getAccount()
                AccountSynthesisState.Success(synthesis)
            }
        } catch (e: BnpNetworkException) {
            AccountSynthesisState.Failure
        }
        handleLoadResponse(state)
    }

    private fun handleLoadResponse(response: AccountSynthesisState) = presenter.handleLoadResponse(response)

    /**
     * Only the PART segment maps to Retail; every other segment value gives Other.
     */
    fun presentUserCategory() = presenter.handleActionResponse(
        if (sessionRepository.segment == ProfileType.PART) UserCategory.Retail else UserCategory.Other
    )

    /**
     * An Empty result and a Success with an empty list both end in reload.
     */
    fun presentNewsArticle() = when (val result = newsRepository.loadOrEmpty()) {
        is NewMarketNewsResult.Success -> presentArticle(result.newMarketNews)
        is NewMarketNewsResult.Empty -> presenter.reload()
    }

    fun presentNewsVideo() = when (val result = newsVideoRepository.loadOrEmpty()) {
        is NewMarketNewsVideoResult.Success -> presentVideo(result.newMarketNewsVideo)
        is NewMarketNewsVideoResult.Empty -> presenter.reload()
    }

    /**
     * Only the first video is shown; with a list of three, item 0 is shown and the other two are
     * dropped.
     */
    private fun presentVideo(videos: List<NewMarketVideoNews>) {
        if (videos.isNotEmpty()) {
            presenter.showVideoNews(videos.first())
        } else {
            presenter.reload()
        }
    }

    private fun presentArticle(news: List<NewMarketNews>) {
        if (news.isNotEmpty()) {
            presenter.showNews(news.first())
        } else {
            presenter.reload()
        }
    }

    /**
     * Failure and Empty are singletons; only Success carries the loaded synthesis.
     */
    sealed class AccountSynthesisState {
        object Failure : AccountSynthesisState()
        object Empty : AccountSynthesisState()
        data class Success(val accountSynthesis: AccountSynthesis) : AccountSynthesisState()
    }

    sealed class UserCategory {
        object Retail : UserCategory()
        object Other : UserCategory()
    }
}
