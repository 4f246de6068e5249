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
import fr.lorveto.shared.android.util.ColorResolver
import fr.lorveto.transfer.history.detail.domain.InternationalTransferDetails
import fr.lorveto.transfer.history.detail.domain.TransferStatus
import fr.lorveto.transfer.history.detail.infrastructure.EditVppViewModel
import fr.lorveto.transfer.history.detail.infrastructure.PermanentTransferDetailViewModel
import fr.lorveto.transfer.history.detail.infrastructure.TransferHistoryDetailViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.TransferHistoryDetailBinding

/**
 * Binds the transfer history detail screen: a view flipper switches between summary, instant,
 * permanent, and edit layouts.
 */
class TransferHistoryDetailView(
    private val binding: TransferHistoryDetailBinding,
    private val context: Context
) {

    companion object {
        private const val GONE = View.GONE
    }

    /**
     * The timeline is made visible before the branch; in the rejected case the flipper switches to
     * its second child instead.
     */
    fun bindTimeline(timeline: TransferStatus) = with(binding.includeTransferHistoryTimeline) {
        binding.includeTransferHistoryTimeline.statusFlipper.visibility = View.VISIBLE;
        when (timeline) {
            is TransferStatus.TimelineStatus -> {
                creationDateText.text = timeline.creationDate
                // The estimated date fills the reception slot first, and a real reception date
                // overwrites it below.
                timeline.estimatedDate?.let{ transferTimelineReceptionDateTextView.text = it }
                timeline.executionDate?.let{
                    transferTimelineSentDateTextView.text = it
                    applyValidStyle(transferTimelineSentDateTextView, secondDivider, transferTimelineSentDateImageView)
                }
                // Only a received transfer gets the valid style and the pulse animation on its
                // last step.
                if (timeline.receptionDate != null) {
                    transferTimelineReceptionDateTextView.text = timeline.receptionDate
                    applyValidStyle(transferTimelineReceptionDateTextView, thirdDivider, transferTimelineReceptionDateImageView)
                    animatePulse(binding.includeTransferHistoryTimeline.transferTimelineReceptionDateImageView)
                }
            }
            is TransferStatus.RejectedStatus -> {
                binding.includeTransferHistoryTimeline.statusFlipper.displayedChild = 1
                rejectedReasonText.text = timeline.rejectionReason
            }
            else -> { }
        }
    }

    /**
     * Alpha runs for 350 ms, then rotation runs for 350 ms; the whole set starts after a 500 ms
     * delay.
     */
    private fun animatePulse(imageView: ImageView) {
        val rotationAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f).apply {
            duration = 350
        }
        val alphaAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 0.5f, 1f).apply {
            duration = 350
        }
        val animatorSet = AnimatorSet().apply {
            // before() chains rotation after alpha, and after(500L) delays alpha, so the sequence
            // is delay, then fade, then spin.
            play(alphaAnimator).before(rotationAnimator).after(500L)
        }

        animatorSet.start()
    }

    /**
     * Marks a timeline step as done: accent text and divider, a check icon, and an icon resized to
     * 20 dp square.
     */
    private fun applyValidStyle(view : TextView, divider: View, image : ImageView) {
        view.setTextColor(ColorResolver.resolveAttr(context, R.attr.colorAccent))
        divider.setBackgroundColor(ColorResolver.resolveAttr(context, R.attr.colorAccent))
        image.setImageResource(R.drawable.ic_check_accent)
        val layoutParams = image.layoutParams
        layoutParams.width = dpToPx(20)
        layoutParams.height = dpToPx(20)
        // Layout params are reassigned so the size change triggers a new layout.
        image.layoutParams = layoutParams

    }

    /**
     * Converts dp to pixels using the screen density; the result is truncated, so 20 dp at density
     * 2.625 gives 52.5, which becomes 52 px.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }



    /**
     * Instant transfer layout is flipper child 1; all of its rows are forced visible, whatever
     * values they hold.
     */
    fun bindDetailView(transferHistoryDetailViewModel: TransferHistoryDetailViewModel) {
        binding.modifyViewFlipper.displayedChild = 1
        binding.loadingView.visibility = View.GONE
        binding.headerDetailBinding.debitView.setTransferHistoryTargetViewModel(transferHistoryDetailViewModel.debitViewModel)
        binding.headerDetailBinding.creditView.setTransferHistoryTargetViewModel(transferHistoryDetailViewModel.creditViewModel)
        with(binding.instantLayoutBinding) {
            amountText.text = transferHistoryDetailViewModel.amount
            amountRow.visibility = View.VISIBLE
            chargesAmountText.text = transferHistoryDetailViewModel.chargesAmount
            chargesRow.visibility = View.VISIBLE
            reasonText.text = transferHistoryDetailViewModel.reason
            reasonRow.visibility = View.VISIBLE
            bankRefText.text = transferHistoryDetailViewModel.bankRef
            bankRefRow.visibility = View.VISIBLE

            executionDateLabel.setText(R.string.instant_transfer_step3_execution_date)
            executionDateText.text = transferHistoryDetailViewModel.executionDate
            executionDateRow.visibility = View.VISIBLE

            // Only the cancel button depends on the view model.
            cancelButton.visibility = if (transferHistoryDetailViewModel.shouldDisplayCancelButton) View.VISIBLE else View.GONE

        }
    }

    /**
     * Permanent transfer layout is flipper child 2; for automatic top-ups the last term and the
     * reason rows are hidden.
     */
    fun bindMainContent(viewModel: PermanentTransferDetailViewModel) {
        binding.modifyViewFlipper.displayedChild = 2
        binding.loadingView.visibility = GONE
        binding.headerDetailBinding.creditView.setLabelAndNumber(viewModel.creditLabel, viewModel.creditNumber)
        binding.headerDetailBinding.debitView.setLabelAndNumber(viewModel.debitLabel, viewModel.debitNumber)
        with(binding.permanentTransferBinding) {
            amountText.text = viewModel.amount
            periodicityText.text = viewModel.periodicity
            lastTermDateText.text = viewModel.lastTermDate
            nextTermDateText.text = viewModel.nextTermDate
            reasonText.text = viewModel.reason
            lastTermContainer.visibility = if (viewModel.isAlimentationAutomatique) GONE else View.VISIBLE
            reasonVPPContainer.visibility = if (viewModel.isAlimentationAutomatique) GONE else View.VISIBLE
            deleteTransferButton.visibility = if (viewModel.isDeletable) View.VISIBLE else GONE
        }
    }

    /**
     * Summary layout is flipper child 0; charge rows are decided by bindOptionalRows before the
     * fixed rows are shown.
     */
    fun bindSummary(transferHistoryDetailViewModel: TransferHistoryDetailViewModel) {
        binding.loadingView.visibility = GONE
        binding.modifyViewFlipper.displayedChild = 0
        bindOptionalRows(transferHistoryDetailViewModel)
        binding.headerDetailBinding.debitView.setTransferHistoryTargetViewModel(transferHistoryDetailViewModel.debitViewModel)
        binding.headerDetailBinding.creditView.setTransferHistoryTargetViewModel(transferHistoryDetailViewModel.creditViewModel)
        with(binding.mainContentBinding) {
            amountText.text = transferHistoryDetailViewModel.amount
            reasonText.text = transferHistoryDetailViewModel.reason
            executionDateTitleText.text = context.getText(transferHistoryDetailViewModel.executionDateTitleId)
            executionDateText.text = transferHistoryDetailViewModel.executionDate
            cancelButton.visibility = if (transferHistoryDetailViewModel.shouldDisplayCancelButton) View.VISIBLE else View.GONE
            bankRefText.text = transferHistoryDetailViewModel.bankRef
            enteredDateText.text = transferHistoryDetailViewModel.enteredDate
            bankRefRow.visibility = View.VISIBLE
            enteredDateRow.visibility = View.VISIBLE
            amountRow.visibility = View.VISIBLE
            reasonRow.visibility = View.VISIBLE
            executionDateRow.visibility = View.VISIBLE
        }
    }

    /**
     * Both charge rows are set either way, so a reused binding never keeps rows from a previous
     * call.
     */
    fun bindOptionalRows(transferHistoryDetailViewModel: TransferHistoryDetailViewModel) {
        with(binding.mainContentBinding) {
            if (transferHistoryDetailViewModel.shouldDisplayCharges) {
                chargesTypeRow.visibility = View.VISIBLE
                chargesTypeText.text = transferHistoryDetailViewModel.chargesType
                chargesAmountRow.visibility = View.VISIBLE
                chargesAmountText.text = transferHistoryDetailViewModel.chargesAmount
            } else {
                chargesTypeRow.visibility = GONE
                chargesAmountRow.visibility = GONE
            }
        }
    }

    /**
     * Edit layout is flipper child 3. The fields are filled before the watchers are added, so this
     * initial setText does not trigger them.
     */
    fun bindModifyView(modifyViewModel: EditVppViewModel) {
        binding.modifyViewFlipper.displayedChild = 3
        with(binding.modifyVppBinding) {
            labelEditText.setText(modifyViewModel.label)
            // The counter starts at the stored label length and is then updated by the label
            // watcher.
            reasonCountTextView.text = context.getString(R.string.transfer_permanent_reason_length, modifyViewModel.label.length)
            periodicityEditText.setText(modifyViewModel.periodicity)
            nextPaymentEditText.setText(modifyViewModel.nextPayment)
            lastPaymentEditText.setText(modifyViewModel.lastPayment)
            amountEditText.setText(modifyViewModel.amount)

            lastTermLinearLayout.visibility = if (!modifyViewModel.isAlimentationAutomatique) View.VISIBLE else GONE
            vppReasonLinearLayout.visibility = if (modifyViewModel.isAlimentationAutomatique) GONE else View.VISIBLE

            // Each call adds a new set of watchers, so binding again stacks listeners on the same
            // fields.
            addTextWatchers(modifyViewModel)
        }
    }

    /**
     * Leaves the flipper child as it is and overrides the summary rows: it shows the date, fees,
     * rate, and total, and hides the execution and charge rows.
     */
    fun bindTransferDetails(transferHistoryDetailViewModel: InternationalTransferDetails) {

        binding.loadingView.visibility = GONE
        // A rejected status flips the timeline to its rejection view.
        bindTimeline(transferHistoryDetailViewModel.timelineViewModel)
        with(binding.mainContentBinding) {
            transferDateRow.visibility = View.VISIBLE
            feesRow.visibility = View.VISIBLE
            rateRow.visibility = View.VISIBLE
            totalAmountRow.visibility = View.VISIBLE

            executionDateRow.visibility = GONE
            chargesAmountRow.visibility = GONE
            chargesTypeRow.visibility = GONE

            transferDateLabel.text = context.getString(R.string.transfer_date_of_transfer)

            // When fees is null, the feesText keeps its existing background and colour from the
            // layout.
            transferHistoryDetailViewModel.fees?.let {
                feesText.text = transferHistoryDetailViewModel.fees
                feesText.background = null
                feesText.setTextColor(ContextCompat.getColor(context, R.color.darkGrey))
            }

            amountText.text = transferHistoryDetailViewModel.sentAmount
            receivedAmountText.text = transferHistoryDetailViewModel.receivedAmount
            rateText.text = transferHistoryDetailViewModel.rate
            totalAmountText.text = transferHistoryDetailViewModel.totalAmount
        }
    }

    /**
     * Each watcher reacts only when the text differs from the loaded value. Going back to the
     * original value does not recompute the button, so it keeps its last state.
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
                if (viewModel.label != labelEditText.text.toString()) {
                    updateSubmitButton(viewModel.isAlimentationAutomatique)
                    // The counter updates only while the label differs from the original; an
                    // unchanged label keeps the count already shown.
                    reasonCountTextView.text =
                        context.getString(R.string.transfer_permanent_reason_length, s.toString().length)
                }
            }
        })
    }

    // Automatic top-ups only need the amount, periodicity and next payment fields
    private fun updateSubmitButton(isAlimentationAutomatique: Boolean) {
        // Blank means empty or whitespace only, so a field holding only spaces keeps the button
        // disabled.
        binding.modifyVppBinding.validateModifyButton.isEnabled =
            if (isAlimentationAutomatique) isRequiredFieldsFilled() else areAllFieldsFilled()
    }

    private fun isRequiredFieldsFilled(): Boolean = with(binding.modifyVppBinding) {
        amountEditText.text.isNotBlank() && periodicityEditText.text.isNotBlank() && nextPaymentEditText.text.isNotBlank()
    }

    /**
     * Adds the last payment and the label to the required fields, for transfers that are not
     * automatic top-ups.
     */
    private fun areAllFieldsFilled(): Boolean = with(binding.modifyVppBinding) {
        amountEditText.text.isNotBlank() && periodicityEditText.text.isNotBlank() && nextPaymentEditText.text.isNotBlank() &&
                lastPaymentEditText.text.isNotBlank() && labelEditText.text.isNotBlank()
    }
}
