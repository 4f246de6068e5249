/*
 * Fetches the sub-themes of a theme and hands the outcome to a presenter. loadSubThemes passes the
 * theme id and the customer market name from the in-memory navigation choices to the repository.
 * It maps the success or failure result case for case into SubThemesResult, then calls present
 * once.
 */
package fr.lorveto.costumerjourneymecontent.step2subthemes.interactor

import fr.lorveto.costumerjourneymecontent.domain.SubTheme
import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class LoadSubThemesInteractor(private val subThemesRepository: SubThemesRepository,
                              private val presenter: SubThemesPresenter,
                              private val inMemory: InMemoryCjMecontentNavigationChoicesRepository) {

    fun loadSubThemes(themeId: String) {
        val subThemesResult = when (val subThemesOutcome = subThemesRepository.fetchSubThemes(themeId, inMemory.customerMarket.name)) {
            is SubThemesRepository.SubThemesFetchResult.Success -> SubThemesResult.Success(subThemeList = subThemesOutcome.subThemeList)
            is SubThemesRepository.SubThemesFetchResult.Failure -> SubThemesResult.Failure(subThemesOutcome.exception)
        }
        presenter.present(subThemesResult)
    }

    /**
     * Mirrors SubThemesFetchResult case for case. The when above is used as an expression and must
     * be exhaustive, so a new repository case needs a matching one here.
     */
    sealed class SubThemesResult {
        data class Success(val subThemeList: List<SubTheme>) : SubThemesResult()
        data class Failure(val exception: BnpNetworkException) : SubThemesResult()
    }

}
