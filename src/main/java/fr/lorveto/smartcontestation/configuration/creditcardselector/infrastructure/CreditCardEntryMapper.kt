/*
 * Converts a domain credit card into the entry view model used by the card selector. The id,
 * masked PAN and product type are copied as they are, and the drawable is looked up by card type.
 * The expiration date becomes localized month-year text, and the status pill is delegated to
 * StatusPillViewModelBuilder.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure

import android.content.res.Resources
import fr.lorveto.card.CardVisualProvider
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.smartcontestation.R
import fr.lorveto.smartcontestation.common.domain.SmartContestationCreditCard as CreditCard

class CreditCardEntryMapper(
    private val resources: Resources,
    private val dateFormatter: DateFormatter,
    private val cardTypeToDrawableMapper: CardVisualProvider,
    private val statusPillViewModelBuilder: StatusPillViewModelBuilder,
) {

    fun toViewModel(
        creditCard: CreditCard,
    ): SmartContestationCreditCardEntryViewModel {
        return SmartContestationCreditCardEntryViewModel(
            id = creditCard.id,
            maskedPan = creditCard.maskedPan,
            expirationDate = formatExpirationDate(creditCard.expirationDate),
            productType = creditCard.productType,
            cardDrawableRes = cardTypeToDrawableMapper.getCardVisualByType(creditCard.cardType),
            status = buildStatusPill(creditCard),
        )
    }

    /**
     * The month-year text from formatOnlyMonthYear is inserted into the expiration format string
     * resource, so the final wording comes from resources.
     */
    private fun formatExpirationDate(
        expirationDate: org.threeten.bp.LocalDate,
    ): String {
        return resources.getString(
            R.string.smart_contestation_card_selector_expiration__format,
            dateFormatter.formatOnlyMonthYear(expirationDate)
        )
    }

    /**
     * Only the status and the opposition date are passed on, so no other card field affects the
     * pill.
     */
    private fun buildStatusPill(
        card: CreditCard,
    ): SmartContestationCreditCardStatusPillViewModel {
        return statusPillViewModelBuilder.build(
            cardStatus = card.status,
            oppositionDate = card.oppositionDate,
        )
    }

}
