package fr.lorveto.agpaylib.generalconditions.interactor

import fr.lorveto.agpaylib.generalconditions.infrastructure.GeneralConditionsPresenter
import fr.lorveto.agpaylib.generalconditions.repository.GeneralConditionsRepository
import fr.lorveto.agpaylib.generalconditions.repository.GeneralConditionsResult
import fr.lorveto.agpaylib.subscriptioncontrol.repository.SubscriptionControlRepository

/**
 * General conditions control interactor intermediating all interactions with data source layer.
 *
 * @property presenter the presenter instance used for the response.
 * @property repository the repository to execute data source through.
 */
class GeneralConditionsInteractor(private val presenter: GeneralConditionsPresenter, private val repository: GeneralConditionsRepository, private val subscriptionControlRepository: SubscriptionControlRepository) {

    /**
     * Executes conditions revocation request.
     */
    fun revokeConditions() {
        // Network exceptions are already turned into a Failure result by the repository, so no try
        // block is needed here.
        val result = repository.revokeConditions()
        when (result) {
            is GeneralConditionsResult.Success -> {
                // The control state is reset before the view hears of success, so the view sees
                // the reset state; on failure it is left untouched.
                subscriptionControlRepository.resetControl()
                presenter.onSuccess()
            }
            is GeneralConditionsResult.Failure -> presenter.onFailure()
        }
    }
}
