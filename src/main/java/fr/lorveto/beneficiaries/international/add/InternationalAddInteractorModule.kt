/*
 * Builds the international input interactor from the shared contact and form-state holders and
 * hands it out as an AddressLookup, whose findByAddress produces the mail validation input.
 */
package fr.lorveto.beneficiaries.international.add

import fr.lorveto.beneficiaries.add.common.interactor.AddressLookup
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact
import fr.lorveto.beneficiaries.international.add.interactor.InternationalAddInputInteractor
import fr.lorveto.beneficiaries.international.information.common.repository.FormState

class InternationalAddInteractorModule {

    fun createAddInteractor(inputsInMemoryRepository: BeneficiaryContact, achDataInMemory: FormState) : AddressLookup {
        return InternationalAddInputInteractor(inputsInMemoryRepository, achDataInMemory)
    }
}
