/*
 * Coordinates the order-entry screen: each user change is passed to the interactor that owns that
 * field, and a full reload refreshes every section. A reload requests the mask and stores the
 * blocking account statement in OrderMaskData. It then configures the negotiation place, form,
 * order type and validity according to the asset type, and finally asks each section to present
 * itself. The note field of OrderMaskInput carries the security account number between reloads. It
 * therefore decides which kind of request OrderMaskRequestInteractor sends.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.mask.domain.AssetType
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskInput
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioInMemoryRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.network.exception.BnpNetworkException

import java.util.NoSuchElementException

import org.threeten.bp.LocalDate

class OrderMaskInteractor2(
        private val selectedValueRepository: OrderMaskInput,
        private val portfolioInMemoryRepository: PortfolioInMemoryRepository,
        private val orderMaskInteractor: OrderMaskRequestInteractor,
        private val loadersInteractor: LoadersInteractor,
        private val requiredParametersInteractor: SelectedValueInteractor,
        private val myOrderInteractor: MyOrderInteractor,
        private val negotiationPlaceInteractor: NegotiationPlaceInteractor,
        private val accountInformationInteractor: OrderMaskInteractor,
        private val directionOfNegotiationInteractor: DirectionOfNegotiationInteractor,
        private val accountListDetailInteractor: AccountsInteractor,
        private val orderTypeInteractor: OrderTypeInteractor,
        private val orderValidityInteractor: OrderMaskDateInteractor,
        private val messageDisclaimerInteractor: MessageDisclaimerInteractor,
        private val orderMaskHandlerInteractor: OrderMaskHandlerInteractor,
        private val legalDocumentsInteractor: LegalDocumentsInteractor,
        private val technicalMessageInteractor: DismissInteractor
) {
    /**
     * The place must be selected first: resetOrderType falls back to the selected place's order
     * types when there is no default.
     */
    fun onNegotiationPlaceChanged(negotiationPlace: String) {
        negotiationPlaceInteractor.onNegotiationPlaceSelected(negotiationPlace)
        orderTypeInteractor.resetOrderType()
        orderValidityInteractor.applyDefaultValidity()
    }

    fun onOrderNatureChanged(orderNature: String) {
        directionOfNegotiationInteractor.selectDirection(orderNature)
        refreshOrderMask()
    }

    fun onSecurityChanged(securityCode: String, orderNature: String) {
        requiredParametersInteractor.selectSecurity(securityCode, orderNature)
        // The note becomes null when no account is selected, so the reload that follows requests
        // the mask without an account number.
        selectedValueRepository.note = findSelectedAccount()?.anonymousRib
        refreshOrderMask()
    }

    fun onDateChanged(date: LocalDate) {
        orderValidityInteractor.onDateSelected(date)
    }

    fun onValidityChanged(validity: String) {
        orderValidityInteractor.onValiditySelected(validity)
    }

    fun onOrderTypeChanged(orderType: String) {
        orderTypeInteractor.applyOrderType(orderType)
    }

    fun reload() {
        refreshOrderMask()
    }

    private fun refreshOrderMask() {
        // A null result ends the refresh silently here; OrderMaskRequestInteractor has already
        // shown the technical or blocking message.
        val completeOrderMask = orderMaskInteractor.loadOrderMask(selectedValueRepository.note)
        completeOrderMask?.let { orderMask ->
            val accountStatement = orderMask.findBlockingStatement()
            accountStatement?.let { statement ->
                selectedValueRepository.note = statement.accountStatementInformation.securityAccountNumber
                // Stored before the branch below, because the sub-interactors read currency,
                // price, decimals and the statement from the repository.
                orderMaskHandlerInteractor.storeOrderMask(orderMask, statement)
                // Stocks and bonds select a default place and reset the order type and validity.
                // Funds clear the places, show the limit fields and hide the date.
                when (orderMask.orderTypePossibility) {
                    AssetType.STOCK -> {
                        negotiationPlaceInteractor.selectDefaultNegotiationPlace()
                        myOrderInteractor.resetForm()
                        orderTypeInteractor.resetOrderType()
                        orderValidityInteractor.applyDefaultValidity()
                    }
                    AssetType.FUND -> {
                        negotiationPlaceInteractor.clearNegotiationPlaces()
                        myOrderInteractor.resetForm()
                        orderTypeInteractor.showLimitFields()
                        orderValidityInteractor.hideDateField()
                    }
                    AssetType.BOND -> {
                        negotiationPlaceInteractor.selectDefaultNegotiationPlace()
                        myOrderInteractor.clearMessages()
                        orderTypeInteractor.resetOrderType()
                        orderValidityInteractor.applyDefaultValidity()
                    }
                    // The presentation steps below still run after this message is shown.
                    AssetType.NOTHING -> technicalMessageInteractor.execute()
                }
                directionOfNegotiationInteractor.presentDirection()
                accountInformationInteractor.presentOrderMask()
                messageDisclaimerInteractor.presentMessageDisclaimer()
                legalDocumentsInteractor.presentLegalDocuments(
                        orderMask.cifConventionUrl,
                        orderMask.diciConvention,
                        orderMask.priipsConventionUrl
                )
                // Runs after storeOrderMask, so the currency symbol and decimals come from the
                // newly loaded mask.
                myOrderInteractor.refreshFields()
                loadersInteractor.presentLoaders()
            } ?: technicalMessageInteractor.execute()
        }
    }

    /**
     * Returns null when no account id is stored. It also returns null when the lookup throws
     * NoSuchElementException or BnpNetworkException. Any other exception reaches the caller.
     */
    fun findSelectedAccount(): RawAccount? {
        return try {
            when {
                portfolioInMemoryRepository.hasAccountId() -> accountListDetailInteractor.getAccountById(portfolioInMemoryRepository.accountId)
                else -> null
            }
        } catch (e: NoSuchElementException) {
            null
        } catch (e: BnpNetworkException) {
            null
        }
    }
}
