/*
 * Forwards each submitted phone number or mail address unchanged to
 * UpdateUserInformationInteractor, one interactor call per submission, with no validation.
 */
package fr.lorveto.econsentement.checkuserinformation.infrastructure

import fr.lorveto.econsentement.checkuserinformation.interactor.UpdateUserInformationInteractor

class ContactPresenter(private val interactor: UpdateUserInformationInteractor) {
    fun onPhoneSubmitted(phoneNumber: String) {
        interactor.updatePhoneNumber(phoneNumber);
    }

    fun onMailSubmitted(mail: String) {
        interactor.updateMail(mail);
    }


}
