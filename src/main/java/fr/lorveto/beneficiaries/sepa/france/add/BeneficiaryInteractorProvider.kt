/*
 * Builds the summary-step interactor: a SummaryInteractor that turns the contact fields of the
 * given BeneficiaryContact into SMS validation input, returned as a DraftProvider.
 */
package fr.lorveto.beneficiaries.sepa.france.add

import fr.lorveto.beneficiaries.add.common.interactor.DraftProvider
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact
import fr.lorveto.beneficiaries.sepa.france.add.interactor.SummaryInteractor

class BeneficiaryInteractorProvider {
    fun createInteractor(inputsInMemoryRepository: BeneficiaryContact): DraftProvider {
        return SummaryInteractor(inputsInMemoryRepository)
    }
}
