/*
 * Loads a card's ceilings through the interactor and turns them into display text for the view.
 * updateCeiling is the only entry point: it fetches the ceilings, fills the CeilingStrings
 * templates with the raw values, packs everything into a CardCeilingsDisplayModel and hands it to
 * showCeilings. A NetworkException goes to the view as an error instead.
 */
package fr.lorveto.android.common.card.ceiling

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.card.CardCeilingInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.exception.NetworkException

class CardCeilingPresenter(
    private val interactor: CardCeilingInteractor,
    private val view: CardCeilingView,
    private val errorPresenter: ErrorProvider,
    private val dateFormatter: DateFormatter,
    private val cardCeilingResourcesProvider: CeilingStrings
) : CeilingListener {

    /**
     * forceRefresh is passed straight to the interactor. Only NetworkException is caught, so any
     * other exception thrown here reaches the caller.
     */
    override fun updateCeiling(cardId: String, forceRefresh: Boolean) {
        try {
            val cardCeilings = interactor.getCardCeiling(cardId, forceRefresh)

            val withdrawalCeilingValue = cardCeilings.withdrawalCeiling
            val paymentCeilingValue = cardCeilings.paymentCeiling

            val paymentCeiling = cardCeilings.endDate
            val usedWithdrawalPercentage = cardCeilings.usedWithdrawalPercentage
            val usedPaymentPercentage = cardCeilings.usedPaymentPercentage

            // The payment sentence fills errorMessage and the withdrawal sentence fills subtitle,
            // while both button texts share the buttonLabel template with a different value.
            val paymentCeilingSentence = String.format(
                cardCeilingResourcesProvider.errorMessage, paymentCeilingValue
            )

            val paymentCeilingText = String.format(
                cardCeilingResourcesProvider.buttonLabel, paymentCeilingValue
            )

            val withdrawalCeilingSentence = String.format(
                cardCeilingResourcesProvider.subtitle, withdrawalCeilingValue
            )

            val withdrawalCeilingText = String.format(
                cardCeilingResourcesProvider.buttonLabel, withdrawalCeilingValue
            )

            val paymentCeilingPercentage = cardCeilingResourcesProvider.formatMessage(usedPaymentPercentage, usedPaymentPercentage.toString())
            val withdrawalCeilingPercentage = cardCeilingResourcesProvider.formatMessage(usedWithdrawalPercentage, usedWithdrawalPercentage.toString())

            // With no end date the model's endDate stays null rather than an empty string.
            // Otherwise formatSmallDate shortens the date and it goes into the title template.
            val paymentCeilingDate = paymentCeiling?.let {
                String.format(
                    cardCeilingResourcesProvider.title, dateFormatter.formatSmallDate(it)
                )
            }

            val model = CardCeilingsDisplayModel(
                withdrawalCeilingSentence, withdrawalCeilingText,
                paymentCeilingSentence, paymentCeilingText, withdrawalCeilingPercentage, paymentCeilingPercentage,
                usedWithdrawalPercentage,
                usedPaymentPercentage,
                paymentCeilingValue,
                withdrawalCeilingValue,
                paymentCeilingDate
            )

            view.showCeilings(model)
        } catch (exception: NetworkException) {
            // The ErrorProvider maps the exception first, and showCeilings is not called on this
            // path.
            view.showError(errorPresenter.toError(exception))
        }
    }
}
