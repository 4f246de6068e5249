/*
 * Turns a loaded Card into a VirtualCardGreenViewModel and passes it to the nested
 * CardDetailsView, or forwards a load failure to that view. The model is built with the injected
 * formatters and visual provider, so formatting happens here rather than in the view.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure

import fr.lorveto.card.CardVisualProvider
import fr.lorveto.card.domain.Card
import fr.lorveto.shared.android.formatter.AccountNumberFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import org.threeten.bp.LocalDate

class CardDetailsPresenterImpl(
    private val dateFormatter: DateFormatter,
    private val view: CardDetailsView,
    private val cardTypeToDrawableMapper: CardVisualProvider,
    private val cardFormatter: AccountNumberFormatter
) : CardDetailsPresenter {

    interface CardDetailsView {

        fun showCardDetails(virtualGreenCardViewModel: VirtualCardGreenViewModel)

        fun showLoadFailure()
    }

    override fun onCardLoaded(card: Card) {
        view.showCardDetails(card.toViewModel())
    }

    override fun onLoadFailed() {
        view.showLoadFailure()
    }

    /**
     * The card number is grouped by four and bearer becomes ownerName. The image is picked from
     * the card's cardType and debitType, while the model's cardType field takes the separate type
     * property.
     */
    private fun Card.toViewModel() =
        VirtualCardGreenViewModel(
            cardId = cardId,
            cardNumber = cardFormatter.groupByFour(number),
            cardType = type,
            ownerName = bearer,
            expirationDate = formatValidityDate(validityDate),
            cardImage = cardTypeToDrawableMapper.getCardVisualByType(this.cardType, this.debitType),
            debitType = debitType
        )

    private fun formatValidityDate(validityDate: LocalDate): String =
        dateFormatter.formatOnlyMonthYear(validityDate)
}
