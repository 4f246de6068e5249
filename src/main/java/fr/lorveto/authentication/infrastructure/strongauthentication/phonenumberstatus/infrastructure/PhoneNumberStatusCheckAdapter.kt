/*
 * Forwards a status check to PhoneNumberStatusInteractor.loadStatus, which reads the session
 * repository and drives the presenter.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.infrastructure

import fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.interactors.PhoneNumberStatusInteractor

class PhoneNumberStatusCheckAdapter(val interactor: PhoneNumberStatusInteractor) {

    fun checkStatus() {
        interactor.loadStatus()
    }

}
