/*
 * Forwards a validate request to validateAndSubmit, which checks form validity and may dispatch
 * authentication.
 */
package fr.lorveto.beneficiaries.international.information.validation.infrastructure

import fr.lorveto.beneficiaries.international.information.validation.interactor.ValidationInteractor

class ValidationController2(
    private val interactor: ValidationInteractor
) {

    fun validate() {
        interactor.validateAndSubmit()
    }
}
