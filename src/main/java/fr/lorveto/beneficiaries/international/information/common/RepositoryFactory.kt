/*
 * Each call constructs a new instance, so two calls never share state through this factory, which
 * keeps no fields of its own. The pairings are fixed here: for example, beneficiaryRepository
 * returns OptionSelection and transferRepository returns FormState.
 */
package fr.lorveto.beneficiaries.international.information.common

import fr.lorveto.beneficiaries.international.information.common.repository.CountrySelection
import fr.lorveto.beneficiaries.international.information.common.repository.FormState
import fr.lorveto.beneficiaries.international.information.common.repository.InMemoryInformationRepository
import fr.lorveto.beneficiaries.international.information.common.repository.OptionSelection

class RepositoryFactory {

    fun countryRepository(): InMemoryInformationRepository {
        return InMemoryInformationRepository()
    }

    fun beneficiaryRepository(): OptionSelection {
        return OptionSelection()
    }

    fun transferRepository(): FormState {
        return FormState()
    }

    fun currencyRepository(): CountrySelection {
        return CountrySelection()
    }
}
