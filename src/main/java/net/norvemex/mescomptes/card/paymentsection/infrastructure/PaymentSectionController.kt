/*
 * Handles payment-section user actions by checking FeatureFlipper before acting. A disabled flag
 * routes to PaymentSectionPresenter.showFeatureDisabledError; otherwise the call is delegated to
 * the mobile-payments presenter, the assurance interactor or the card interactor.
 * showCardPaymentSection loads the card and passes its pro flag and type to the presenter, which
 * builds and pushes the visibility model to the view.
 */
package net.norvemex.mescomptes.card.paymentsection.infrastructure

import fr.lorveto.android.common.mobilepayments.LyfPayEntryPresenter
import fr.lorveto.card.assuranceassistancetravel.interactor.AssuranceCardInteractor
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException

class PaymentSectionController(
        private val presenter: PaymentSectionPresenter,
        private val mobilePaymentsInteractor: LyfPayEntryPresenter,
        private val travelInteractor: AssuranceCardInteractor,
        private val cardInteractor: CardInteractor,
        private val featureFlipper: FeatureFlipper) {

    /**
     * Performs no flag check of its own, unlike openPayLib and openLyfPay.
     */
    fun openTravelAssurance(cardId: String) = travelInteractor.openAssuranceCardSpbUrl(cardId)

    fun isTravelCardAvailable(): Boolean {
        // Has a side effect: a disabled flag shows the error before false is returned.
        featureFlipper.isDisabled(FeatureFlag.GESTION_CARTE_VOYAGE).also { isDisabled ->
            return if (isDisabled) {
                presenter.showFeatureDisabledError()
                false
            } else true
        }
    }

    fun openPayLib() {
        if (featureFlipper.isDisabled(FeatureFlag.GESTION_CARTE_PAYLIB)) {
            presenter.showFeatureDisabledError()
        } else {
            mobilePaymentsInteractor.checkPhoneNumberVersion()
        }
    }

    fun isPinDigitAvailable(): Boolean {
        // Same pattern as isTravelCardAvailable, for the PIN_DIGIT flag.
        featureFlipper.isDisabled(FeatureFlag.PIN_DIGIT).also { isDisabled ->
            return if (isDisabled) {
                presenter.showFeatureDisabledError()
                false
            } else true
        }
    }

    fun openLyfPay() {
        if (featureFlipper.isDisabled(FeatureFlag.GESTION_CARTE_LYF_PAY)) {
            presenter.showFeatureDisabledError()
        } else {
            mobilePaymentsInteractor.proceed()
        }
    }

    fun showCardPaymentSection(cardId: String, cardName: String) {
        try {
            // Only the network exception is caught; any other exception from findCardById
            // propagates to the caller.
            cardInteractor.findCardById(cardId).also { card ->
                presenter.renderFeatures(cardName, card.pro, card.cardType)
            }
        } catch (e: BnpNetworkException) {
            // A network failure shows the same feature-disabled error as a switched-off flag.
            presenter.showFeatureDisabledError()
        }
    }
}
