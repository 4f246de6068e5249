/*
 * Builds the address-step interactor: an AddressInteractor that reads contact fields from the
 * given BeneficiaryContact and is returned typed as AddressLookup.
 */
package fr.lorveto.beneficiaries.sepa.france.add

import fr.lorveto.beneficiaries.add.common.interactor.AddressLookup
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact
import fr.lorveto.beneficiaries.sepa.france.add.interactor.AddressInteractor

class AddressInteractorProvider {
    fun createInteractor(inputsInMemoryRepository: BeneficiaryContact): AddressLookup {
        return AddressInteractor(inputsInMemoryRepository)
    }
}
