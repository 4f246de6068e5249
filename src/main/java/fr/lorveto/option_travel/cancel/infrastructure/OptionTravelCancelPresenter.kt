/*
 * Turns restitution response data and effective dates into display models and strings, then pushes
 * them to OptionTravelCancelView. Card details are formatted first, and then the action area is
 * chosen from the closing date, so every card display is followed by either the canceled or the
 * cancelable state. Formatting is shared between AccountNumberFormatter, DateFormatter and
 * OptionTravelStringFormatter, and text comes from resources.
 */
package fr.lorveto.option_travel.cancel.infrastructure

import android.content.res.Resources
import fr.lorveto.option_travel.OptionTravelStringFormatter
import fr.lorveto.option_travel.R
import fr.lorveto.option_travel.restitution.domain.OptionTravelRestitutionResponseData
import fr.lorveto.shared.android.formatter.AccountNumberFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import org.threeten.bp.LocalDate

class OptionTravelCancelPresenter(
        private val resources: Resources,
        private val view: OptionTravelCancelView,
        private val stringCardNumberFormatter: AccountNumberFormatter,
        private val dateFormatter: DateFormatter,
        private val optionTravelStringFormatter: OptionTravelStringFormatter) {

    /**
     * The fee passes through formatAmount, so a zero price shows the free text; the pan is masked
     * with stars and only the last eight characters of the account are kept.
     */
    fun showCardDetails(optionTravelCardDetails: OptionTravelRestitutionResponseData,
                        generalConditionsUrl: String) {
        view.showCardDetails(OptionTravelCancelCardViewModel(
                optionTravelLabel = optionTravelCardDetails.label,
                optionFee = optionTravelStringFormatter.formatAmount(optionTravelCardDetails.price, optionTravelCardDetails.period),
                attachmentCardType = optionTravelCardDetails.productLabel,
                attachmentCardNumber = stringCardNumberFormatter.maskWithStars(optionTravelCardDetails.hiddenPan),
                attachmentAccount = stringCardNumberFormatter.formatLastEight(optionTravelCardDetails.accountNumber),
                activationDate = dateFormatter.formatSmallDate(optionTravelCardDetails.activationDate),
                generalConditionsUrl = generalConditionsUrl))
        // Runs after showCardDetails so the action area reflects the same response's closing date.
        showCancelState(optionTravelCardDetails.closingDate)
    }

    fun close() = view.close()

    /**
     * A non-null closing date means the option is already canceled, and that date is inserted into
     * the info text; with null, the cancel button and generic cancel texts are shown instead.
     */
    fun showCancelState(date: LocalDate?) =
            if (date != null) {
                view.showCanceledInfo(OptionTravelActionDetailsViewModel(
                        optionTravelCancelButtonText = resources.getString(R.string.option_travel_canceled_button),
                        optionTravelCancelInfoTitle = resources.getString(R.string.option_travel_canceled_info_title),
                        optionTravelCancelInfoText = resources.getString(R.string.option_travel_canceled_info_text, dateFormatter.formatSmallDate(date))))
            } else {
                view.showCancelInfo(OptionTravelActionDetailsViewModel(
                        optionTravelCancelButtonText = resources.getString(R.string.option_travel_cancel_button),
                        optionTravelCancelInfoTitle = resources.getString(R.string.option_travel_cancel_info_title),
                        optionTravelCancelInfoText = resources.getString(R.string.option_travel_cancel_info_text)))
            }


    /**
     * The effective date string is inserted as received, with no parsing or relative wording.
     */
    fun showConfirmDialog(effectiveDate: String) =
            view.showConfirmDialog(OptionTravelCancelConfirmDialogViewModel(
                    optionTravelCancelConfirmTitle = resources.getString(R.string.option_travel_cancel_dialog_title),
                    optionTravelCancelConfirmMessage = resources.getString(R.string.option_travel_cancel_dialog_message, effectiveDate)))

    /**
     * The string must parse with parseSmallDate; the parsed date then reads as today, tomorrow or
     * a dd/MM/yyyy date inside the effective date message.
     */
    fun showEffectiveDate(effectiveDate: String) =
            view.showMessage(optionTravelStringFormatter.formatMessage(dateFormatter.parseSmallDate(effectiveDate), R.string.option_travel_cancel_effective_date))
}
