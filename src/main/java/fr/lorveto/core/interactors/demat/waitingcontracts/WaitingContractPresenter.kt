/*
 * Callbacks through which WaitingContractInteractor reports outcomes to the contract screen:
 * files, consent checkboxes, OTP and signature steps, acceptance results, reflection dates,
 * withdrawal messages and errors.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.demat.waitingcontracts.certificate.CertificateInteractor.RiskCheckResult
import fr.lorveto.shared.network.exception.NetworkException

interface WaitingContractPresenter {
    fun showContractFile(fileReference: FileReference)
    fun showContractDetails(contractDetails: List<AcceptanceCheckBox>)
    fun showOtpSent()
    /**
     * valid is the checkbox state to display; submitAcceptance passes the opposite of the sent
     * state after a network failure.
     */
    fun showAcceptanceResult(idConsentement: String, valid: Boolean)
    fun showCertificate(fileReference: FileReference)
    fun showLoading()
    fun hideLoading()
    fun showRetry()
    fun showFailure(failure: NetworkException)
    fun showEmpty()
    fun showCertificateDetails(certificateData: RiskCheckResult)
    fun showNetworkError(networkException: NetworkException)
    fun showEndReflectionDate(endReflectionResult: EndReflectionResult)
    fun showProgress()
    fun showMessage(message: String)
    fun showOtpValidated()
    fun showSignatureSent()
    fun showContractAbandoned()
    fun showContractCancelled()
}
