/*
 * Builds the confirmation summary once the ceiling update finishes. onDone reads the card details,
 * chosen ceilings and requested date from the CeilingUpdateState that CardCeilingUpdatePresenter
 * filled, formats them and hands one model to the view. The confirmation text depends on the
 * CHANGE_CARD_CEILING flag and on session.isEnabled.
 */
package fr.lorveto.android.common.card.ceiling.update

import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateResumeDisplayModel
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class CardCeilingSummaryPresenter(
    private val summaryView: CardCeilingSummaryView,
    private val dateFormatter: DateFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val session: CeilingUpdateState,
    private val featureFlipper: FeatureFlipper
) : UpdateCallback {

    override fun onDone() {
        // The payment line is formatted from ceilingCount and the withdrawal line from
        // ceilingAmount, the same pairing the update presenter uses.
        val uiModel = CardCeilingsUpdateResumeDisplayModel(
            cardNum = session.cardReference,
            cardNumAccessibility = session.cardNumber,
            cardName = session.cardType,
            paymentSentence = currencyFormatter.formatCurrency(session.ceilingCount.toBigDecimal()),
            withdrawalSentence = currencyFormatter.formatCurrency(session.ceilingAmount.toBigDecimal()),
            date = dateFormatter.formatSmallDate(session.requestedDate),
            isVirtual = session.isPending,
            visual = session.status,
            modifCeilingConfirmationTextId = getSummaryMessageResId()
        )
        summaryView.showCeilingSummary(uiModel)
    }

    /**
     * With CHANGE_CARD_CEILING on, this returns the digital key text when session.isEnabled is
     * true and the SMS text otherwise. With the flag off, it returns the generic summary whatever
     * isEnabled holds.
     */
    private fun getSummaryMessageResId(): Int {
        return when {
            session.isEnabled && featureFlipper.isEnabled(FeatureFlag.CHANGE_CARD_CEILING) ->
                StringResources.card_ceilings_summary_digital_key
            !session.isEnabled && featureFlipper.isEnabled(FeatureFlag.CHANGE_CARD_CEILING) ->
                StringResources.card_ceilings_summary_sms
            else -> StringResources.card_ceilings_summary
        }
    }
}
