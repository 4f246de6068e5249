/*
 * Contract signing actions keyed by contract or certificate id; calls to prepareOtpForSMS that
 * omit flag get false, the interface default.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract

interface ContractOtpView {
    fun checkContractStatus(idContract: String)

    fun validateOtp(otp: String, id: String)

    fun resetSignature()

    fun validateCertificate(certificationId: String)

    fun prepareOtpForSMS(id: String, flag: Boolean = false)

    fun confirmPending(contractId: String, flag: Boolean)

    fun signWithKeypass(id: String)

    fun signContract(id: String, flag: Boolean, idGcc: String)

    fun resendOtp(contractId: String)

    fun sendOtp(id: String)
}
