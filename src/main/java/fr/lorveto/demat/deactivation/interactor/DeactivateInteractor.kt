/*
 * Runs the deactivation through the repository, maps the returned DematDeactivationType or one of
 * two caught exceptions to a DeactivateResult, and hands that result to the presenter.
 */
package fr.lorveto.demat.deactivation.interactor

import fr.lorveto.demat.deactivation.domain.DematDeactivationType
import fr.lorveto.demat.deactivation.infrastructure.AlreadyDeactivatedException
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException

/**
 * Interactor that allows a user to modify its preferences about digital advices
 */
class DeactivateInteractor(
    private val repository: DeactivateRepository,
    private val presenter: DeactivatePresenter,
    private val featureFlipper: FeatureFlipper
) {
    fun deactivate() {
        presenter.present(
            try {
                // The when is an exhaustive expression over the enum with no else, so a new type
                // fails to compile until it gets a result here.
                when (repository.deactivate()) {
                    DematDeactivationType.DEACTIVATE_ALREADY_DONE -> DeactivateResult.AlreadyDone
                    DematDeactivationType.DEACTIVATE_ONLINE_STATEMENT_BY_DEFAULT -> DeactivateResult.OnlineStatementByDefault
                    DematDeactivationType.DEACTIVATE_ONLINE_STATEMENT_BY_CONTRACT -> DeactivateResult.OnlineStatementByContract
                }
            } catch (e: AlreadyDeactivatedException) {
                // Caught before NetworkException, so this case maps to Unavailable rather than
                // Failure.
                DeactivateResult.Unavailable
            } catch (e: NetworkException) {
                // Any other exception escapes deactivate and nothing is presented.
                DeactivateResult.Failure(e)
            }
        )
    }
}
