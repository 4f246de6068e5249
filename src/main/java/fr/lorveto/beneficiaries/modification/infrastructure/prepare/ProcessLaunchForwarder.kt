/*
 * Begins a beneficiary modification by forwarding the beneficiary id and launch source to
 * loadBeneficiaryModification unchanged.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.prepare

import fr.lorveto.beneficiaries.modification.interactor.BeneficiaryModificationInteractor
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationLaunchSource

class ProcessLaunchForwarder(
    private val interactor: BeneficiaryModificationInteractor
) {

    /**
     * This class reads neither argument, and both go to the interactor exactly as received.
     */
    fun launchProcess(beneficiaryId: String, processLaunchSource: BeneficiaryModificationLaunchSource) {
        interactor.loadBeneficiaryModification(beneficiaryId, processLaunchSource)
    }
}
