/*
 * Fills a card ceiling update validation dialog from a display model. Butter Knife binds the six
 * TextView fields by resource id. That binding must happen before showResult runs, and showResult
 * then copies each string of the display model into its view.
 */
package net.norvemex.mescomptes.account.card.ceiling.update

import android.widget.TextView

import butterknife.BindView
import net.norvemex.mescomptes.R

import fr.lorveto.android.common.card.ceiling.update.CardCeilingDialogView
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateValidationDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

class CardCeilingsUpdateValidationViewController : CardCeilingDialogView {

    /**
     * These fields are lateinit, so reading any of them before binding throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.cardCeilingsUpdateValidationPaymentTextView)
    lateinit var paymentTextView: TextView

    @BindView(R.id.cardCeilingsUpdateValidationWithdrawalTextView)
    lateinit var withdrawalTextView: TextView

    @BindView(R.id.cardCeilingsUpdateValidationCardNameTextView)
    lateinit var cardNameTextView: TextView

    @BindView(R.id.cardCeilingsUpdateValidationCardNumTextView)
    lateinit var cardNumTextView: TextView

    @BindView(R.id.cardCeilingsUpdateValidationAccountLabelTextView)
    lateinit var accountLabelTextView: TextView

    @BindView(R.id.cardCeilingsUpdateValidationDateTextView)
    lateinit var dateTextView: TextView

    /**
     * Fields map one to one with no formatting here, so the display model must already hold the
     * final text, including the payment and withdrawal sentences.
     */
    override fun showResult(displayModel: CardCeilingsUpdateValidationDisplayModel) {
        paymentTextView.text = displayModel.paymentSentence
        withdrawalTextView.text = displayModel.withdrawalSentence
        cardNameTextView.text = displayModel.cardName
        cardNumTextView.text = displayModel.cardNum
        accountLabelTextView.text = displayModel.label
        dateTextView.text = displayModel.date
    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun showDialogTitle(phoneNumber: String) {

    }

    override fun showMessage(transactionId: String) {

    }

    override fun showRetry() {}

    override fun showErrorDialog2(errorDisplayModel: ErrorDisplayModel) {

    }
}
