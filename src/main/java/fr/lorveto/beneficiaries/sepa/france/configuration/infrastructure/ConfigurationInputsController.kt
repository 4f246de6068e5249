/*
 * Passes each field edit and each refresh request straight to ConfigurationInteractor, which
 * stores the value and re-evaluates validation.
 */
package fr.lorveto.beneficiaries.sepa.france.configuration.infrastructure

import fr.lorveto.beneficiaries.sepa.france.configuration.interactor.ConfigurationInteractor

import java.util.Locale

class ConfigurationInputsController (val interactor:ConfigurationInteractor) {

    fun onNameChanged(lastName: String) {
        this.interactor.onNameChanged(lastName)
    }

    fun onIbanChanged(iban:String) {
        // Root-locale upper-casing lets the interactor's upper-case prefix checks such as "FR"
        // match input typed as "fr76...", whatever the device language.
        this.interactor.onIbanChanged(iban.uppercase(Locale.ROOT))
    }

    fun onBicChanged(bic:String) {
        this.interactor.onBicChanged(bic)
    }

    fun refresh() {
        this.interactor.updateValidation()
    }
}
