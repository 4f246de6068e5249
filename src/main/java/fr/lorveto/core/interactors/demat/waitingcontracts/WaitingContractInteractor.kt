/*
 * Drives the waiting-contract screen: each public method calls one or more repositories and
 * reports the outcome to the presenter. Only NetworkException is caught, so that failure becomes a
 * presenter call and any other exception propagates to the caller. Loading details stores the
 * consent token and reference in the shared InMemoryRepository instance. Signing branches on the
 * summary's authentication mode: the code either sends an OTP, which the screen later passes to
 * validateOtp, or confirms at once with a null code.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.waitingcontracts.CancelContractInformation
import fr.lorveto.core.entity.waitingcontracts.CollectAcceptanceData
import fr.lorveto.core.entity.waitingcontracts.ContractStatus
import fr.lorveto.core.entity.waitingcontracts.ContractSubStatus
import fr.lorveto.core.entity.waitingcontracts.WaitingContractStatus
import fr.lorveto.shared.network.exception.NetworkException

class WaitingContractInteractor(
    val presenter: WaitingContractPresenter,
    val repository: ContractFileRepository2,
    val contractSummaryRepository: ContractSummaryRepository,
    val contractStatusRepository: ContractDataRepository,
    val initializeConsentementRepository: ConsentInitializationRepository,
    val acceptanceRepository: AcceptanceRepository,
    val certificationRepository: ContractFileRepository,
    val createOtpRepository: ContractSubmitter,
    val validateOtpRepository: SignatureConfirmationRepository,
    val abandonContractRepository: ContractSender,
    val cancelContractRepository: AbandonContractRepository,
    val inMemoryRepository: InMemoryRepository
) {

    /**
     * Chooses the request from the summary's isSelfCare flag and isDelayed, covering all four
     * combinations. Only self-care without delay goes through sendContract with isSelfCare as the
     * second argument. The other three cases use submitAbandon with false as the second argument.
     * Self-care cases show the abandoned message and the others show the cancelled one. Example:
     * isSelfCare=false and isDelayed=true sends (id, false, true) and shows cancelled.
     */
    fun withdrawContract(contractId: String, isDelayed: Boolean) {
        try {
            val isSelfCare = contractSummaryRepository.getContractSummary(contractId).isSelfCare
            when {
                isSelfCare && !isDelayed -> {
                    abandonContractRepository.sendContract(CancelContractInformation(contractId, isSelfCare, false))
                    presenter.showContractAbandoned()
                }
                isSelfCare && isDelayed -> {
                    cancelContractRepository.submitAbandon(CancelContractInformation(contractId, false, isDelayed))
                    presenter.showContractAbandoned()
                }
                !isSelfCare && isDelayed -> {
                    cancelContractRepository.submitAbandon(CancelContractInformation(contractId, false, isDelayed))
                    presenter.showContractCancelled()
                }
                !isSelfCare && !isDelayed -> {
                    cancelContractRepository.submitAbandon(CancelContractInformation(contractId, false, false))
                    presenter.showContractCancelled()
                }
            }
        } catch (exception: NetworkException) {
            // A failure while fetching the summary or sending the request lands here, so no
            // success message is shown.
            presenter.showNetworkError(exception)
        }
    }

    /**
     * On success the screen gets checkStatus as sent; on a network failure it gets the opposite,
     * so a failed tick is shown unticked again and vice versa.
     */
    fun submitAcceptance(acceptanceData: CollectAcceptanceData) {
        val checkStatus = try {
            acceptanceRepository.sendAcceptance(acceptanceData)
            acceptanceData.checkStatus
        } catch (e: NetworkException) {
            presenter.showNetworkError(e)
            !acceptanceData.checkStatus
        }
        // Runs on both paths, after any error message, so the screen always receives a checkbox
        // state for this consent id.
        presenter.showAcceptanceResult(acceptanceData.idConsentement, checkStatus)
    }

    /**
     * Maps a null endReflectionDate to Unavailable and any date to a Success that wraps it.
     */
    private fun WaitingContractStatus.toEndReflectionResult() = endReflectionDate?.let(EndReflectionResult::Success)
        ?: EndReflectionResult.Unavailable

    fun deleteContract(id: String) {
        try {
            // Success is not reported to the presenter; only a network failure is.
            repository.deleteFile(id)
        } catch (exception: NetworkException) {
            presenter.showNetworkError(exception)
        }
    }

    /**
     * Uses two independent try blocks, so a failure loading the file shows a network error but
     * does not stop the status request. A contract in signature and waiting shows only its
     * reflection end date. Any other status initializes consent and shows the acceptance
     * checkboxes.
     */
    fun loadContractDetails(id: String) {
        try {
            val contractFile = repository.getContractFile(id)
            presenter.showContractFile(contractFile)
        } catch (exception: NetworkException) {
            presenter.showNetworkError(exception)
        }
        try {
            val contractData = contractStatusRepository.getContractData(id)
            if (contractData.status == ContractStatus.IN_SIGNATURE && contractData.subStatus == ContractSubStatus.WAITING) {
                presenter.showEndReflectionDate(contractData.toEndReflectionResult())
            } else {
                val entity = initializeConsentementRepository.initializeConsent(id)
                // Overwrites any token and reference from an earlier load, and sets both before
                // the checkboxes are shown.
                inMemoryRepository.token = entity.infoClient.finaleAuthent
                inMemoryRepository.reference = entity.infoClient.possibleAuthent
                presenter.showContractDetails(entity.list)
            }
        } catch (e: NetworkException) {
            // Status and consent failures use showFailure, unlike the file failure above, which
            // uses showNetworkError.
            presenter.showFailure(e)
        }
    }

    fun loadCertificate(id: String) {
        try {
            // Reads from the certification repository, which is separate from the contract file
            // repository used in loadContractDetails.
            presenter.showCertificate(certificationRepository.getContractFile(id))
        } catch (exception: NetworkException) {
            presenter.showNetworkError(exception)
        }
    }

    fun requestSignature(id: String, signatureRequested: Boolean) {
        try {
            val summary = contractSummaryRepository.getContractSummary(id)
            if (summary.modeAuthentification) {
                createAndSendOtp(id, signatureRequested)
            } else {
                // validateOtp catches its own network errors, so the catch below covers only the
                // summary fetch and OTP creation.
                validateOtp(null, id)
            }
        } catch (e: NetworkException) {
            presenter.showFailure(e)
        }
    }

    /**
     * Has no catch of its own; a NetworkException from submit reaches requestSignature's catch
     * before either message is shown.
     */
    private fun createAndSendOtp(contractId: String, signatureRequested: Boolean) {
        createOtpRepository.submit(contractId)
        presenter.showOtpSent()
        if (signatureRequested) {
            presenter.showSignatureSent()
        }
    }

    /**
     * otp is null when this is called from requestSignature for a summary without authentication
     * mode. showOtpValidated runs only if confirmSignature returns normally.
     */
    fun validateOtp(otp: String?, id: String) {
        try {
            validateOtpRepository.confirmSignature(SignatureConfirmationRepository.Data(id, otp))
            presenter.showOtpValidated()
        } catch (e: NetworkException) {
            presenter.showFailure(e)
        }
    }

}
