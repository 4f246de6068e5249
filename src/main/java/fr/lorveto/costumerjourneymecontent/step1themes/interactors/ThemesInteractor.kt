/*
 * Loads the themes for the customer market kept in the in-memory navigation choices, turns the
 * repository outcome into this interactor's own result type and passes that to the presenter.
 */
package fr.lorveto.costumerjourneymecontent.step1themes.interactors

import fr.lorveto.costumerjourneymecontent.domain.Theme
import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Business workflow: fetch data, pass it to the presenter.
 */
class ThemesInteractor (
    private val themesRepository: ThemesRepositoryPort,
    private val presenter: ThemesPresenter,
    private val inMemory : InMemoryCjMecontentNavigationChoicesRepository) {

    fun loadThemes() {
        // The market's name is sent as the extra cache key part. Each repository outcome maps
        // one-to-one onto a result that carries the same list or exception.
        val result = when (val outcome = themesRepository.fetchThemes(inMemory.customerMarket.name)) {
            is ThemesRepositoryPort.ThemesOutcome.Success -> ThemesResult.Success(outcome.themeList)
            is ThemesRepositoryPort.ThemesOutcome.Failure -> ThemesResult.Failure(outcome.exception)
        }
        presenter.present(result)
    }

    sealed class ThemesResult {
        data class Success(val themes: List<Theme>) : ThemesResult()
        data class Failure(val exception: BnpNetworkException) : ThemesResult()
    }
}
