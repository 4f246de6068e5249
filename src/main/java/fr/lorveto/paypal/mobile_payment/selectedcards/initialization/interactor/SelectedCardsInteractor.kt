/*
 * Keeps the eligibility entries of the cards the user selected and sends them, with the account
 * linking session id, to PaypalInitializationRepository. The enrollment status read from
 * StatusFacade is sent along and, with the result, picks which SelectedCardsNavigator outcome is
 * shown. loadCards checks the inputs; submitSelection is public but does no checks of its own.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.initialization.interactor

import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.keypass.rewrite.status.StatusFacade
import fr.lorveto.paypal.mobile_payment.EligibilityState
import fr.lorveto.paypal.mobile_payment.eligibility.repository.PaypalEligibilityPaymentDataListItem
import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.infrastructure.SelectedCardsNavigator
import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.repository.PaypalInitializationRepository

class SelectedCardsInteractor(
    private val inMemoryRepository: EligibilityState,
    private val keypassCheckRepository: StatusFacade,
    private val initializationRepository: PaypalInitializationRepository,
    private val userInteractor: UserInteractor,
    private val presenter: SelectedCardsNavigator
){
    fun loadCards(){
        // Keeps only entries whose paymentDataId is in selectedCardIds; with no card the result is
        // null, not an empty list.
        val eligibilities = inMemoryRepository.card
            ?.paymentDataList
            ?.filter { inMemoryRepository.selectedCardIds.contains(it.paymentDataId) }

        // No card, no matching entries or no session id all end in the empty state; the else
        // branch runs only when both values are non-null and non-empty.
        if(eligibilities.isNullOrEmpty() || inMemoryRepository.card?.accountLinkingSessionId.isNullOrEmpty()){
            presenter.onEmpty()
        }else{
            submitSelection(
                eligibilities = eligibilities!!,
                accountLinkingSessionId = inMemoryRepository.card?.accountLinkingSessionId!!
            )
        }
    }

    fun submitSelection(
        eligibilities: List<PaypalEligibilityPaymentDataListItem>,
        accountLinkingSessionId: String
    ){
        // Read once and reused below, so the request and the branch taken see the same enrollment
        // value.
        val isAppEnrolled = keypassCheckRepository.isActivated()

        val result = initializationRepository.initialize(
            paymentDataList = eligibilities,
            isKeypassEnabled = isAppEnrolled,
            accountLinkingSessionId = accountLinkingSessionId
        )

        when (result) {
            is InitializationResult.PaypalInitializationSuccess -> {
                inMemoryRepository.expireDate = result.data.scaId

                // Enrolled apps go to contract selection, or to the empty state when no contractId
                // came back; other apps show the most recent user's display name.
                if (isAppEnrolled) {
                    val contractId = result.data.contractId
                    if (contractId != null) {
                        presenter.onContract(contractId)
                    } else {
                        presenter.onEmpty()
                    }
                } else {
                    presenter.onUserName(userInteractor.getMostRecentUser().displayName)
                }
            }


            // A skipped initialization ends the same way as an empty selection.
            InitializationResult.Skipped -> {
                presenter.onEmpty()
            }
        }
    }

}
