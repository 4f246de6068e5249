/*
 * Fetches one result from the repository and hands it to the presenter: on success the entity is
 * passed to present, and on failure onError is called with no argument.
 */
package fr.lorveto.carbonfootprint.reduction.interactor

import fr.lorveto.carbonfootprint.reduction.infrastructure.CarbonFootprintReductionPresenter
import fr.lorveto.carbonfootprint.reduction.repository.CarbonReductionRepository
import fr.lorveto.carbonfootprint.reduction.repository.CarbonReductionResult

class ReductionInteractor(
    val repository: CarbonReductionRepository,
    val presenter: CarbonFootprintReductionPresenter
) {
    fun execute() {
        val result = repository.fetchResult()
        // A result that is neither Success nor Failure reaches no presenter method.
        if (result is CarbonReductionResult.Success) {
            presenter.present(result.entity)
        } else if (result is CarbonReductionResult.Failure) {
            presenter.onError()
        }
    }
}
