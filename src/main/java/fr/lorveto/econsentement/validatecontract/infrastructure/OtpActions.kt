/*
 * Maps each OTP screen action onto a single validation interactor call and keeps no state. For
 * example, stopping the flow starts validation, going back requests an SMS OTP, and retrying polls
 * the Keypass status.
 */
package fr.lorveto.econsentement.validatecontract.infrastructure

import fr.lorveto.econsentement.validatecontract.interactor.ValidateContractInteractor

class OtpActions(
    private val interactor: ValidateContractInteractor
) {

    fun startOtpFlow() {
        this.interactor.showKeypassOtp()
    }

    fun resendCode() {
        this.interactor.resendSmsOtp()
    }


    fun stopOtpFlow() {
        this.interactor.startValidation()
    }

    fun goBack() {
        this.interactor.requestSmsOtp()
    }

    fun retry() {
        this.interactor.pollKeypassStatus()
    }

    fun submitOtp(otp: String) {
        this.interactor.validateOtp(otp)
    }
}
