/*
 * Fills the transfer history detail screen from several view models, with one bind method per
 * screen state. bindSummary, bindDetailView, bindMainContent and bindModifyView each select a page
 * of modifyViewFlipper (0, 1, 2 and 3) and then copy strings into the matching sub-binding.
 * bindTransferDetails instead adds international fields and the status timeline onto the main
 * content without switching pages. The edit form is filled first and only then gets text watchers,
 * which re-check whether the submit button can be enabled as the user types.
 */
package net.norvemex.mescomptes.transfer.history.detail

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import fr.lorveto.android.common.helpers.ThemeAttributes
import fr.lorveto.transfer.history.detail.domain.InternationalTransferDetailsViewModel as InternationalTransferDetails
import fr.lorveto.transfer.history.detail.domain.TransferStatus
import fr.lorveto.transfer.history.detail.infrastructure.EditVppViewModel
import fr.lorveto.transfer.history.detail.infrastructure.PermanentTransferDetailViewModel
import fr.lorveto.transfer.history.detail.infrastructure.TransferHistoryDetailViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.TransferHistoryDetailBinding

class TransferHistoryDetailView(
    private val binding: TransferHistoryDetailBinding,
    private val context: Context
) {

    companion object {
        /**
         * Shorthand for View.GONE; the methods below use it and View.GONE interchangeably, as both
         * hold the same value.
         */
        private const val GONE = View.GONE
    }

    /**
     * Makes the timeline flipper visible and fills it by status subtype. For a Timeline, a step
     * switches to the accent style only when its date exists: an execution date marks the sent
     * step, and a reception date marks the reception step and pulses its icon. Any other subtype
     * leaves the labels untouched.
     */
    fun bindTimeline(timeline: TransferStatus) = with(binding.timelineBinding) {
        binding.timelineBinding.flipper.visibility = View.VISIBLE;
        when (timeline) {
            is TransferStatus.Timeline -> {
                creationDateText.text = timeline.creationDate
                // The estimated date goes into the reception label first, so it stays visible
                // until a real reception date overwrites it below.
                timeline.estimatedDate?.let{ receptionDateText.text = it }
                timeline.executionDate?.let{
                    sentDateText.text = it
                    applyValidStyle(sentDateText, secondDivider, sentDateImage)
                }
                if (timeline.receptionDate != null) {
                    receptionDateText.text = timeline.receptionDate
                    applyValidStyle(receptionDateText, thirdDivider, receptionDateImage)
                    animatePulse(binding.timelineBinding.receptionDateImage)
                }
            }
            is TransferStatus.Rejected -> {
                // Child 1 holds the rejection view. The Timeline branch never sets displayedChild,
                // so it keeps whichever child was already shown.
                binding.timelineBinding.flipper.displayedChild = 1
                rejectedTransferReason.text = timeline.rejectionReason
            }
            else -> { }
        }
    }

    /**
     * Runs two 350 ms animations in sequence on the icon. After a 500 ms delay, alpha rises from
     * 0.5 to 1, and then a full 360-degree turn follows, ending about 1200 ms after start (500 +
     * 350 + 350).
     */
    private fun animatePulse(imageView: ImageView) {
        val rotationAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f).apply {
            duration = 350
        }
        val alphaAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 0.5f, 1f).apply {
            duration = 350
        }
        val animatorSet = AnimatorSet().apply {
            play(alphaAnimator).before(rotationAnimator).after(500L)
        }

        animatorSet.start()
    }

    /**
     * Marks a completed step: the label and its following divider take the theme's accent colour,
     * and the icon becomes a check resized to 20 dp square.
     */
    private fun applyValidStyle(view : TextView, divider: View, image : ImageView) {
        view.setTextColor(ThemeAttributes.getAttributeData(context, R.attr.colorAccent))
        divider.setBackgroundColor(ThemeAttributes.getAttributeData(context, R.attr.colorAccent))
        image.setImageResource(R.drawable.ic_check_accent)
        val layoutParams = image.layoutParams
        layoutParams.width = dpToPx(20)
        layoutParams.height = dpToPx(20)
        // Reassigning layoutParams makes the view request a new layout. Changing the fields of the
        // existing object alone would not.
        image.layoutParams = layoutParams

    }

    /**
     * Converts density-independent pixels to pixels for this context's screen, truncating the
     * result. For example, 20 dp at a density of 2.625 gives 52.5, which becomes 52 px.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }



    /**
     * Fills the instant-transfer page (child 1): the debit and credit headers plus every row, each
     * made visible unconditionally. Only the cancel button depends on the model. The date title is
     * always the execution-date string, whereas bindSummary takes it from the model.
     */
    fun bindDetailView(transferHistoryDetailViewModel: TransferHistoryDetailViewModel) {
        binding.modifyViewFlipper.displayedChild = 1
        binding.loadingView.visibility = View.GONE
        binding.headerDetailBinding.transferTargetViewDebit.setTransferHistoryTargetViewModel(transferHistoryDetailViewModel.debitViewModel)
        binding.headerDetailBinding.transferTargetViewCredit.setTransferHistoryTargetViewModel(transferHistoryDetailViewModel.creditViewModel)
        with(binding.instantLayoutBinding) {
            instantAmountTextView.text = transferHistoryDetailViewModel.amount
            instantAmountTextView.visibility = View.VISIBLE
            transferFeeTextView.text = transferHistoryDetailViewModel.chargesAmount
            transferFeeContainer.visibility = View.VISIBLE
            reasonTextView.text = transferHistoryDetailViewModel.reason
            reasonContainer.visibility = View.VISIBLE
            bankReferenceTextView.text = transferHistoryDetailViewModel.bankRef
            bankRefContainer.visibility = View.VISIBLE

            dateTitleTextView.setText(R.string.instant_transfer_step3_execution_date)
            dateTextView.text = transferHistoryDetailViewModel.executionDate
            executionDateContainer.visibility = View.VISIBLE

            cancelButton.visibility = if (transferHistoryDetailViewModel.shouldDisplayCancelButton) View.VISIBLE else View.GONE

        }
    }

    /**
     * Fills the permanent-transfer page (child 2). The headers get plain label and number pairs
     * instead of target view models. For an automatic top-up, the last-term and reason rows are
     * hidden. The delete button follows the deletable flag.
     */
    fun bindMainContent(viewModel: PermanentTransferDetailViewModel) {
        binding.modifyViewFlipper.displayedChild = 2
        binding.loadingView.visibility = GONE
        binding.headerDetailBinding.transferTargetViewCredit.setAccountNameAndNumber(viewModel.creditLabel, viewModel.creditNumber)
        binding.headerDetailBinding.transferTargetViewDebit.setAccountNameAndNumber(viewModel.debitLabel, viewModel.debitNumber)
        with(binding.permanentTransferBinding) {
            amountValue.text = viewModel.amount
            periodicityValue.text = viewModel.periodicity
            lastTermValue.text = viewModel.lastTermDate
            nextTermValue.text = viewModel.nextTermDate
            reasonValue.text = viewModel.reason
            lastTermContainer.visibility = if (viewModel.isAlimentationAutomatique) GONE else View.VISIBLE
            reasonVppContainer.visibility = if (viewModel.isAlimentationAutomatique) GONE else View.VISIBLE
            deleteTransferButton.visibility = if (viewModel.deletable) View.VISIBLE else GONE
        }
    }

    /**
     * Fills the summary page (child 0). Charge rows are settled first through bindOptionalRows,
     * then the common rows are filled and forced visible. This also restores dateContainer if
     * bindTransferDetails had hidden it earlier.
     */
    fun bindSummary(transferHistoryDetailViewModel: TransferHistoryDetailViewModel) {
        binding.loadingView.visibility = GONE
        binding.modifyViewFlipper.displayedChild = 0
        bindOptionalRows(transferHistoryDetailViewModel)
        binding.headerDetailBinding.transferTargetViewDebit.setTransferHistoryTargetViewModel(transferHistoryDetailViewModel.debitViewModel)
        binding.headerDetailBinding.transferTargetViewCredit.setTransferHistoryTargetViewModel(transferHistoryDetailViewModel.creditViewModel)
        with(binding.mainContentBinding) {
            textviewAmount.text = transferHistoryDetailViewModel.amount
            textviewReason.text = transferHistoryDetailViewModel.reason
            // The model supplies a string resource id for the title, so the label wording can vary
            // while the date row stays the same.
            textviewDateTitle.text = context.getText(transferHistoryDetailViewModel.executionDateTitleId)
            textviewDate.text = transferHistoryDetailViewModel.executionDate
            cancelButton.visibility = if (transferHistoryDetailViewModel.shouldDisplayCancelButton) View.VISIBLE else View.GONE
            textviewBankReference.text = transferHistoryDetailViewModel.bankRef
            enteredDateTextView.text = transferHistoryDetailViewModel.enteredDate
            bankRefContainer.visibility = View.VISIBLE
            enteredDateContainer.visibility = View.VISIBLE
            amountContainer.visibility = View.VISIBLE
            reasonContainer.visibility = View.VISIBLE
            dateContainer.visibility = View.VISIBLE
        }
    }

    /**
     * When shouldDisplayCharges is true, both charge rows are shown with their values; otherwise
     * both are hidden. One row is never shown without the other.
     */
    fun bindOptionalRows(transferHistoryDetailViewModel: TransferHistoryDetailViewModel) {
        with(binding.mainContentBinding) {
            if (transferHistoryDetailViewModel.shouldDisplayCharges) {
                chargesTypeContainer.visibility = View.VISIBLE
                textviewChargesType.text = transferHistoryDetailViewModel.chargesType
                chargesAmountContainer.visibility = View.VISIBLE
                textviewChargesAmount.text = transferHistoryDetailViewModel.chargesAmount
            } else {
                chargesTypeContainer.visibility = GONE
                chargesAmountContainer.visibility = GONE
            }
        }
    }

    /**
     * Fills the edit page (child 3) without touching the loading view. Fields are set before
     * addTextWatchers runs, so these initial values do not fire the watchers, and the submit
     * button keeps its current enabled state until the user edits.
     */
    fun bindModifyView(modifyViewModel: EditVppViewModel) {
        binding.modifyViewFlipper.displayedChild = 3
        with(binding.modifyVppBinding) {
            labelEditText.setText(modifyViewModel.label)
            // The counter starts from the stored label's length; the label watcher keeps it in
            // step after that.
            reasonCountTextView.text = context.getString(R.string.transfer_permanent_reason_length, modifyViewModel.label.length)
            periodicityEditText.setText(modifyViewModel.periodicity)
            nextPaymentEditText.setText(modifyViewModel.nextPayment)
            lastPaymentEditText.setText(modifyViewModel.lastPayment)
            amountEditText.setText(modifyViewModel.amount)

            // For an automatic top-up, both of these rows are hidden. This matches
            // updateSubmitButton, which then leaves last payment and label out of its check.
            lastTermLinearLayout.visibility = if (!modifyViewModel.isAlimentationAutomatique) View.VISIBLE else GONE
            vppReasonLinearLayout.visibility = if (modifyViewModel.isAlimentationAutomatique) GONE else View.VISIBLE

            addTextWatchers(modifyViewModel)
        }
    }

    /**
     * Adds international details onto the main content. It hides the loading view and fills the
     * timeline but does not change modifyViewFlipper, so the details appear on whichever page is
     * current. The date row and both charge rows are hidden, overriding anything bindSummary or
     * bindOptionalRows showed. The cost, rate, total and received-amount rows are filled.
     */
    fun bindTransferDetails(transferHistoryDetailViewModel: InternationalTransferDetails) {

        binding.loadingView.visibility = GONE
        bindTimeline(transferHistoryDetailViewModel.timelineViewModel)
        with(binding.mainContentBinding) {
            enteredDateContainer.visibility = View.VISIBLE
            transferOperationCostContainer.visibility = View.VISIBLE
            transferExchangeRateContainer.visibility = View.VISIBLE
            transferTotalAmountContainer.visibility = View.VISIBLE

            dateContainer.visibility = GONE
            chargesAmountContainer.visibility = GONE
            chargesTypeContainer.visibility = GONE

            // Relabels the entered-date row as the transfer date for this view.
            transferEnteredDateTitle.text = context.getString(R.string.transfer_date_of_transfer)

            // When fees is null, the transferOperationCostTextView keeps its existing background and colour from the
            // layout.
            transferHistoryDetailViewModel.fees?.let {
                transferOperationCostTextView.text = transferHistoryDetailViewModel.fees
                transferOperationCostTextView.background = null
                transferOperationCostTextView.setTextColor(ContextCompat.getColor(context, R.color.darkGrey))
            }

            textviewAmount.text = transferHistoryDetailViewModel.sentAmount
            transferReceivedAmountTextView.text = transferHistoryDetailViewModel.receivedAmount
            transferExchangeRateTextView.text = transferHistoryDetailViewModel.rate
            transferTotalAmountTextView.text = transferHistoryDetailViewModel.totalAmount
        }
    }

    /**
     * Attaches one watcher to each edit field. Every call adds another set, and nothing here
     * removes earlier ones. A watcher acts only when its field's text differs from the value the
     * model was loaded with. If the user types a value back to the original, the update is skipped
     * and the button keeps the state from the last differing edit.
     */
    fun addTextWatchers(viewModel: EditVppViewModel) = with(binding.modifyVppBinding) {
        amountEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (viewModel.amount != amountEditText.text.toString()) {
                    updateSubmitButton(viewModel.isAlimentationAutomatique)
                }
            }
        })

        periodicityEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (viewModel.periodicity != periodicityEditText.text.toString()) {
                    updateSubmitButton(viewModel.isAlimentationAutomatique)
                }
            }
        })

        nextPaymentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (viewModel.nextPayment != nextPaymentEditText.text.toString()) {
                    updateSubmitButton(viewModel.isAlimentationAutomatique)
                }
            }
        })

        lastPaymentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (viewModel.lastPayment != lastPaymentEditText.text.toString()) {
                    updateSubmitButton(viewModel.isAlimentationAutomatique)
                }
            }
        })

        labelEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only the label watcher also refreshes the character counter, using the edited
                // text's length; typing 12 characters shows 12 in the reason-length string.
                if (viewModel.label != labelEditText.text.toString()) {
                    updateSubmitButton(viewModel.isAlimentationAutomatique)
                    reasonCountTextView.text =
                        context.getString(R.string.transfer_permanent_reason_length, s.toString().length)
                }
            }
        })
    }

    // Automatic top-ups only need the amount, periodicity and next payment fields
    private fun updateSubmitButton(isAlimentationAutomatique: Boolean) {
        binding.modifyVppBinding.validateModifyButton.isEnabled =
            if (isAlimentationAutomatique) isRequiredFieldsFilled() else areAllFieldsFilled()
    }

    /**
     * isNotBlank treats whitespace-only text as empty, so a field holding only spaces leaves the
     * button disabled.
     */
    private fun isRequiredFieldsFilled(): Boolean = with(binding.modifyVppBinding) {
        amountEditText.text.isNotBlank() && periodicityEditText.text.isNotBlank() && nextPaymentEditText.text.isNotBlank()
    }

    /**
     * The full check for ordinary permanent transfers: the three required fields plus last payment
     * and label must all be filled.
     */
    private fun areAllFieldsFilled(): Boolean = with(binding.modifyVppBinding) {
        amountEditText.text.isNotBlank() && periodicityEditText.text.isNotBlank() && nextPaymentEditText.text.isNotBlank() &&
                lastPaymentEditText.text.isNotBlank() && labelEditText.text.isNotBlank()
    }
}
