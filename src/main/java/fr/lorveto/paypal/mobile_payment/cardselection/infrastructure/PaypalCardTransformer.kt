/*
 * Converts eligible payment data into display rows for the card list. transform first tries to put
 * the pre-selected card on top, then an EmptyCard row, then the remaining cards in their original
 * order. If no card matches the pre-selected id, it falls back to the plain list. Each row comes
 * from toCardViewModel, which masks the number, resolves the card image, and formats the text
 * through Resources.
 */
package fr.lorveto.paypal.mobile_payment.cardselection.infrastructure

import android.content.res.Resources
import androidx.annotation.DrawableRes
import fr.lorveto.card.CardVisualProvider
import fr.lorveto.paypal.R
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.PaypalCardItem.EmptyCard
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.PaypalCardItem.PaypalCardViewModel
import fr.lorveto.paypal.mobile_payment.eligibility.repository.PaypalEligibilityPaymentDataListItem
import fr.lorveto.shared.android.formatter.AccountNumberFormatter
import fr.lorveto.shared.android.formatter.DateFormatter

class PaypalCardTransformer(
        private val resources: Resources,
        private val dateFormatter: DateFormatter,
        private val cardTypeToDrawableMapper: CardVisualProvider,
        private val cardFormatter: AccountNumberFormatter
) {

    fun transform(
            eligibleCards: List<PaypalEligibilityPaymentDataListItem>,
            selectedCards: List<String>,
            preSelectedCardId: String?
    ): List<PaypalCardItem> {

        // A preSelectedCardId that matches no card, null included, makes first throw
        // NoSuchElementException. The catch then yields every card in its given order, with no
        // blank row.
        return try {
            buildPreSelectedList(eligibleCards, selectedCards, preSelectedCardId)
        } catch (e: NoSuchElementException) { // catch exception of 'first'
            eligibleCards.toViewModelList(selectedCards)
        }

    }

    private fun buildPreSelectedList(
            eligibleCards: List<PaypalEligibilityPaymentDataListItem>,
            selectedCards: List<String>,
            preSelectedCardId: String?
    ): List<PaypalCardItem> {
        // Only the first match goes on top; any later card with the same id is dropped by the
        // filter below.
        val currentCard = eligibleCards.first { it.paymentDataId == preSelectedCardId }

        // Example: cards A, B and C with B pre-selected give the rows B, EmptyCard, A, C.
        val preSelectedList = mutableListOf(
                toCardViewModel(currentCard, selectedCards.contains(currentCard.paymentDataId)),
                EmptyCard
        )

        preSelectedList.addAll(eligibleCards.filterNot { it.paymentDataId == preSelectedCardId }.toViewModelList(selectedCards))

        return preSelectedList.toList()
    }

    /**
     * Each card's checked flag is whether its id appears in selectedCards, found by a linear scan
     * of the list.
     */
    private fun List<PaypalEligibilityPaymentDataListItem>.toViewModelList(selectedCards: List<String>): List<PaypalCardViewModel> =
            this.map { toCardViewModel(it, selectedCards.contains(it.paymentDataId)) }

    /**
     * The row background follows isChecked: checked cards get the checked drawable.
     */
    @DrawableRes
    private fun backgroundFor(isSelected: Boolean): Int =
            if (isSelected) R.drawable.paypal_card_item_bg_checked
            else R.drawable.paypal_card_item_bg_unchecked


    /**
     * An empty debit type is returned as is rather than being wrapped in the suffix string.
     */
    private fun localizeDebitType(debitType: String): String {
        return if (debitType.isNotEmpty()) {
            resources.getString(R.string.paypal_suffix_card_type, debitType)
        } else {
            debitType
        }
    }

    /**
     * Only the month and year of the date reach the expiry label.
     */
    private fun formatExpireDate(date: org.threeten.bp.LocalDate): String =
            resources.getString(
                    R.string.paypal_cardlist_expiration_date,
                    dateFormatter.formatOnlyMonthYear(date)
            )

    /**
     * Maps one card on its own; isSelected sets both isChecked and the background drawable.
     */
    fun toCardViewModel(card: PaypalEligibilityPaymentDataListItem, isSelected: Boolean): PaypalCardViewModel {

        return PaypalCardViewModel(
                cardId = card.paymentDataId,
                cardTitle = card.paymentDataType,
                cardNumber = cardFormatter.maskWithStars(card.paymentDataNum),
                cardImage = cardTypeToDrawableMapper.getCardVisualByType(card.paymentDataCardType),
                expireDate = formatExpireDate(card.paymentDataExpDate),
                debitType = localizeDebitType(card.paymentDataDebitType),
                linkedAccount = resources.getString(
                        R.string.paypal_cardlist_linked_account,
                        card.paymentDataAssAccountNum.takeLast(8).replace("X", "*")
                ),
                isChecked = isSelected,
                cardBackground = backgroundFor(isSelected)
        )
    }
}
