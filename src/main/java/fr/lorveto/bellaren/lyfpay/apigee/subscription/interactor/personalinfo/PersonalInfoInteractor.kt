/*
 * Submits a client's personal information with a card chosen from a stored eligibility response,
 * then routes the outcome to the presenter. submitPersonalInfo reads the activation status, then
 * the access token and the eligibility response from in-memory holders. If either holder is empty,
 * an error is shown. savePersonalInfo matches the card and sends the confirmation request. On
 * success it stores the provider authentication id in the SCA holder for later steps. Activation
 * on another device then leads to a loading state; otherwise the returned scaId is submitted as a
 * transaction.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.personalinfo

import fr.lorveto.bellaren.lyfpay.apigee.subscription.domain.ApigeeCard
import fr.lorveto.bellaren.lyfpay.apigee.subscription.domain.LyPayApigeeEligibilityResponse
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.NameHolder
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.ValueHolder
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityResponseHolder
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation.ClientInformationConfirmationRepository
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation.ClientInformationConfirmationResult
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation.ClientInformationData
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.personal.information.confirmation.ClientPersonalInfo
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.personal.information.confirmation.PersonalInfoConfirmationPresenter
import fr.lorveto.keypass.rewrite.domain.ActivationState
import fr.lorveto.keypass.rewrite.status.StatusChecker

class PersonalInfoInteractor(
    private val presenter: PersonalInfoConfirmationPresenter,

    private val repository: ClientInformationConfirmationRepository,
    private val inMemoryLyfPayUserEligibilityRepository: EligibilityResponseHolder,

    private val inMemoryAccessTokenRepository: NameHolder,
    private val inMemoryScaIdRepository: ValueHolder,
    private val keypassRewriteStatusFacade: StatusChecker,

) {
    fun submitPersonalInfo(
        clientPersonalInfo: ClientPersonalInfo,
    ) {
        // This is true only for the two on-other-device states; any other status gives false. The
        // status is read before the token check, so it is queried even when the call ends in an
        // error.
        val forceAuthentication = keypassRewriteStatusFacade.getStatus().run { this == ActivationState.ACTIVATE_ON_OTHER_DEVICE || this == ActivationState.OLD_ACTIVATE_ON_OTHER_DEVICE  }
        val token = inMemoryAccessTokenRepository.value
        if (token != null) {
            val eligibilityResponse = inMemoryLyfPayUserEligibilityRepository.response
            if(eligibilityResponse != null) {
                savePersonalInfo(token, eligibilityResponse, clientPersonalInfo, forceAuthentication)
            }
            else presenter.showError()
        } else presenter.showError()
    }

    private fun findCard(
        eligibilityResponse: LyPayApigeeEligibilityResponse,
        cardId: String,
        cardNumber: String,
    ): ApigeeCard? {
        // Both cardId and cardNumber must match, and the first match is used. If nothing matches,
        // the result is null and savePersonalInfo shows an error.
        return eligibilityResponse.financialInstruments.firstOrNull {
            it.cardId == cardId && it.cardNumber == cardNumber
        }
    }

    private fun savePersonalInfo(
        token: String,
        eligibilityResponse: LyPayApigeeEligibilityResponse,
        clientPersonalInfo: ClientPersonalInfo,
        forceAuthentication: Boolean,
    ) {
        val instrument =
            findCard(eligibilityResponse, clientPersonalInfo.cardId, clientPersonalInfo.cardNumber)
        if (instrument != null) {
            // forceAuthentication is sent as notify. The same flag also picks the success branch
            // below.
            when (val result = repository.confirmClientInformation(
                token,
                ClientInformationData(
                    clientProvisioningSessionId = eligibilityResponse.clientProvisioningSessionId,
                    financialInstrumentData = instrument,
                    email = clientPersonalInfo.email,
                    notify = forceAuthentication,
                )
            )) {
                is ClientInformationConfirmationResult.Success -> {
                    // In this branch the returned scaId is ignored and no transaction is
                    // submitted; the presenter only shows loading.
                    if(forceAuthentication) {
                        inMemoryScaIdRepository.value = result.providerAuthenticationId
                        presenter.showLoading()
                    } else handleSaveResult(result)
                }
                ClientInformationConfirmationResult.Failure -> presenter.showError()
            }
        } else presenter.showError()
    }

    private fun handleSaveResult(result: ClientInformationConfirmationResult.Success) {
        inMemoryScaIdRepository.value = result.providerAuthenticationId
        // A successful save with a null scaId is reported as an error, even though the provider
        // authentication id has already been stored.
        result.scaId?.let {
            presenter.submitTransaction(it)
        } ?: presenter.showError()
    }
}
