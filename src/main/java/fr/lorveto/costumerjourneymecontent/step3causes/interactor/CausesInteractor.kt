/*
 * Loads the causes for a theme and sub-theme and hands the outcome to a presenter. loadCauses
 * queries CausesRepository synchronously, maps its CausesOutcome one-to-one onto CausesResult, and
 * calls CausesPresenter.onCausesResult exactly once per call. The presenter therefore depends only
 * on the interactor's own result types, not on the repository's.
 */
package fr.lorveto.costumerjourneymecontent.step3causes.interactor

import fr.lorveto.costumerjourneymecontent.domain.Cause
import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository
import fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesRepository.CausesOutcome
import fr.lorveto.shared.network.exception.BnpNetworkException

class CausesInteractor(
    private val causesRepository: CausesRepository,
    private val presenter: CausesPresenter,
    private val inMemory: InMemoryCjMecontentNavigationChoicesRepository
) {
    fun loadCauses(themeId: String, subThemeId: String) {

        // The customer market from the shared navigation choices supplies the third argument; its
        // name fills the repository's cacheKeyExtraParameter.
        val causesResult = when (val result: CausesOutcome = causesRepository.findCauses(
            themeId,
            subThemeId,
            inMemory.customerMarket.name
        )) {
            is CausesOutcome.Success -> CausesResult.Success(result.causeList)
            is CausesOutcome.Failure -> CausesResult.Failure(result.exception)
        }
        presenter.onCausesResult(causesResult)
    }

    sealed class CausesResult {
        data class Success(val causes: List<Cause>) : CausesResult()
        data class Failure(val exception: BnpNetworkException) : CausesResult()
    }
}
