/*
 * Turns an incoming link into a credential for the validation interactor, and can start polling in
 * its place.
 */
package fr.lorveto.app2app.aisp.validation.infrastructure

import fr.lorveto.app2app.aisp.validation.interactor.ValidationInteractor

class OtpInputHandler(val interactor: ValidationInteractor) {

    fun handleOtpLink(link: String?) {
        if(link.isNullOrEmpty()) {
            interactor.validate("")
        } else {
            // substringAfter returns the whole link when "otp/" is absent, so the contains check
            // rejects such links. For example, "a/otp/42" validates "42", while "a/otp/" gives an
            // empty credential and fails.
            val credential = link.substringAfter("otp/")
            if(link.contains("otp/") && credential.isNotEmpty()) {
                interactor.validate(credential)
            } else {
                interactor.notifyFailure()
            }
        }
    }

    fun startPolling() {
        interactor.poll()
    }
}
