/*
 * Forwards screen actions to InitInteractor unchanged: loading the country's beneficiary fields,
 * and picking one of three authentication modes, which the interactor stores as mail, SMS or
 * strong authentication.
 */
package fr.lorveto.beneficiaries.international.information.init.infrastructure

import fr.lorveto.beneficiaries.international.information.init.interactor.InitInteractor

class InitInteractorProxy(val interactor: InitInteractor) {
    fun loadInformation() {
        interactor.loadBeneficiaryInformation()
    }

    fun selectFirstAuthenticationMode() {
        interactor.selectFirstAuthenticationMode()
    }

    fun selectSecondAuthenticationMode() {
        interactor.selectSecondAuthenticationMode()
    }

    fun selectThirdAuthenticationMode() {
        interactor.selectThirdAuthenticationMode()
    }

}
