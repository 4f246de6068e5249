/*
 * Picks the navigation after confirmation from the launch source held in the in-memory store. The
 * default source goes back, while an international-transfer launch goes to home.
 */
package fr.lorveto.beneficiaries.modification.interactor

import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationNavigationPresenter
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationInMemoryStore
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationLaunchSource
import fr.lorveto.shared.exhaustive

class LaunchSourceInteractor(
    private val presenter: ConfirmationNavigationPresenter,
    private val inMemory: BeneficiaryModificationInMemoryStore,
) {

    fun showConfirmationForSource() {
        when (inMemory.launchSource) {
            BeneficiaryModificationLaunchSource.Default -> presenter.onGoBack()

            BeneficiaryModificationLaunchSource.InternationalTransfer -> presenter.onGoHome()
        }.exhaustive
    }
}
