/*
 * Builds the confirmation interactor for the international add flow from the shared contact and
 * form-state holders and exposes it as a DraftProvider whose input requests SMS validation.
 */
package fr.lorveto.beneficiaries.international.add

import fr.lorveto.beneficiaries.add.common.interactor.DraftProvider
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact
import fr.lorveto.beneficiaries.international.add.interactor.InternationalAddConfirmInteractor
import fr.lorveto.beneficiaries.international.information.common.repository.FormState

class InternationalAddSummaryModule {

    fun createSummaryInteractor(inputsInMemoryRepository: BeneficiaryContact, achDataInMemory: FormState) : DraftProvider {
        return InternationalAddConfirmInteractor(inputsInMemoryRepository, achDataInMemory)
    }
}
