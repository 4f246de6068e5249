/*
 * Relays secrets-flow outcomes from CardDetailsInteractor to a CardSecretsView, building display
 * models and resolving the not-allowed error text from Android resources. Most calls pass straight
 * through to the view. The extended-display, transaction and refresh calls reach the view only
 * when it also implements CardSecretsExtendedView.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure

import android.content.res.Resources
import fr.lorveto.card.CardStrings
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CarteVirtuelleSecretsCarteInfos
import fr.lorveto.shared.android.formatter.AccountNumberFormatter

class CardSecretsPresenter(
    private val view: CardSecretsView,
    private val resources: Resources,
    private val cardFormatter: AccountNumberFormatter
) {

    fun hideSecrets() {
        view.hideSecrets()
    }

    fun showRetryError() {
        view.showRetry()
    }

    fun showNonHolderError() {
        // The message is resolved from Android string resources each time this is called.
        view.showErrorMessage(resources.getString(CardStrings.CARD_GREEN_SECRETS_NOT_ALLOWED))
    }

    fun showGenericError() {
        view.showLoadFailure()
    }

    fun displayCardSecrets(carteInfos: CarteVirtuelleSecretsCarteInfos) {
        view.displaySecrets(carteInfos.toDisplayModel())
    }

    fun showCardSecretsExtended(carteInfos: CarteVirtuelleSecretsCarteInfos) {
        // Other views ignore this call silently; the type check smart-casts view because it is a
        // private val.
        if (view is CardSecretsExtendedView) {
            view.showSecretsExtended(carteInfos.toDisplayModel())
        }
    }

    fun showTransactionSecrets(transactionId: String) {
        if (view is CardSecretsExtendedView) {
            view.showTransactionSecrets(transactionId)
        }
    }

    /**
     * cardNumber drops every whitespace character, so "4970 1234" becomes "49701234".
     * formattedCardNumber groups the raw number by four, and cvv takes the cryptogram.
     */
    private fun CarteVirtuelleSecretsCarteInfos.toDisplayModel() = CarteSecretsDisplayModel(
        primaryAccountNumber.replace("\\s".toRegex(), ""),
        cardFormatter.groupByFour(primaryAccountNumber),
        cryptogram
    )

    fun showKeypassDialog() {
        view.showKeypassDialog()
    }

    fun showOldKeypassScreen() {
        view.showOldKeypass()
    }

    fun showNewKeypassScreen() {
        view.showNewKeypass()
    }

    fun refreshSecrets() {
        if (view is CardSecretsExtendedView) {
            view.refreshSecrets()
        }
    }

    interface CardSecretsView {

        fun displaySecrets(carteSecretsDisplayModel: CarteSecretsDisplayModel)

        fun showErrorMessage(errorMessage: String)

        fun showRetry()

        fun showKeypassDialog()

        fun showOldKeypass()

        fun showNewKeypass()

        fun showLoadFailure()

        fun hideSecrets()
    }

    interface CardSecretsExtendedView : CardSecretsView {

        fun showSecretsExtended(carteSecretsDisplayModel: CarteSecretsDisplayModel)

        fun showTransactionSecrets(transactionId: String)

        fun refreshSecrets()
    }

    /**
     * Holds the unspaced number, its grouped form and the cryptogram as cvv.
     */
    data class CarteSecretsDisplayModel(
        val cardNumber: String,
        val formattedCardNumber: String,
        val cvv: String
    )
}
