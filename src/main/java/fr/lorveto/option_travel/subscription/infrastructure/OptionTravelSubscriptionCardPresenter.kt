/*
 * Turns a card's travel option data into the two view models shown by
 * OptionTravelSubscriptionView, and forwards closing to that view. showSummary passes the
 * effective date string as received, together with the amount formatted from price and period.
 * showConfirmation parses that same date with parseSmallDate to build a message from a string
 * resource, and sums up the fee as a short label. The card number and account are formatted by
 * AccountNumberFormatter before display.
 */
package fr.lorveto.option_travel.subscription.infrastructure

import fr.lorveto.option_travel.OptionTravelStringFormatter
import fr.lorveto.option_travel.R
import fr.lorveto.option_travel.init.domain.OptionTravelCards
import fr.lorveto.shared.android.formatter.AccountNumberFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import java.math.BigDecimal

class OptionTravelSubscriptionCardPresenter(
    private val view: OptionTravelSubscriptionView,
    private val stringCardNumberFormatter: AccountNumberFormatter,
    private val dateFormatter: DateFormatter,
    private val optionTravelStringFormatter: OptionTravelStringFormatter
) {

    /**
     * compareTo ignores scale, so a price of 0.00 counts as zero and gives "gratuit". A nonzero
     * price whose period contains "month", such as "monthly", gives "mensuel", and any other
     * period gives "annuel".
     */
    private fun formatFee(attachmentCardPrice: BigDecimal, period: String): String {
        return if (attachmentCardPrice.compareTo(BigDecimal.ZERO) == 0) {
            "gratuit"
        } else if (period.contains("month")) {
            "mensuel"
        } else {
            "annuel"
        }
    }

    fun showSummary(card: OptionTravelCards.Card, generalConditionsUrl: String) {
        view.showCardDetails(
            OptionTravelSubscriptionCardViewModel(
                optionFee = optionTravelStringFormatter.formatAmount(
                    card.travel.price,
                    card.travel.period
                ),
                attachmentCardType = card.productLabel,
                attachmentCardNumber = stringCardNumberFormatter.maskWithStars(card.hiddenPan),
                attachmentAccount = stringCardNumberFormatter.formatLastEight(card.accountNumber),
                activationDate = card.travel.effectiveDate,
                generalConditionsUrl = generalConditionsUrl
            )
        )
    }

    fun showConfirmation(card: OptionTravelCards.Card) {
        view.showConfirmed(
            OptionTravelSubscriptionConfirmedViewModel(
                confirmationMessage = optionTravelStringFormatter.formatMessage(
                    dateFormatter.parseSmallDate(card.travel.effectiveDate),
                    R.string.option_travel_already_subscribed
                ),
                cardType = card.productLabel,
                offerType = formatFee(card.travel.price, card.travel.period)
            )
        )
    }

    fun onClose() {
        view.close()
    }

    companion object {}
}
