/*
 * Passes SMS-code submission and validation straight to the interactor and adds no logic of its
 * own, so every decision is made in the interactor.
 */
package fr.lorveto.transfer.smsauthentication.infrastructure

import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository.TransferSmsAuthenticationParams

class SmsAuthenticationController(private val interactor: TransferSmsAuthenticationInteractor) {

    fun submitSmsCode(params : TransferSmsAuthenticationParams, smsCode: String) {
        interactor.submitSmsCode(params, smsCode)
    }

    fun validateSmsCode(smsCode: String) {
        interactor.validateSmsCode(smsCode)
    }
}
