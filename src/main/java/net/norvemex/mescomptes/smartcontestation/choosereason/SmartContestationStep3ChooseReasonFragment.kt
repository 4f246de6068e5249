/*
 * Lets the user pick a contestation reason, with an optional amount and description, and a yes/no
 * card status. When the view is created the controller loads the reasons on a background
 * coroutine; the controller then drives the screen through the ChooseReasonView callbacks, each of
 * which switches to the main thread to show or hide the picker, the amount field and the
 * description field. User input goes back to the controller on background coroutines: the reason
 * picked in the bottom sheet, text edits, the yes/no choice and the answers in the confirmation
 * dialogs. The controller is injected in onAttach, and stepListener must be supplied through
 * inject before Continue is pressed.
 */
package net.norvemex.mescomptes.smartcontestation.choosereason

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import fr.lorveto.android.common.helpers.ThemeAttributes
import fr.lorveto.android.common.inputfilter.InputFilterType
import fr.lorveto.android.common.inputfilter.RegexInputFilter
import fr.lorveto.shared.android.BaseFragment
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.smartcontestation.common.domain.ContestationDecision
import fr.lorveto.smartcontestation.configuration.choosereason.ChooseReasonComponentListener
import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.ChooseReasonController
import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.ChooseReasonView
import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.ReasonLoadState
import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.SmartContestationReasonViewModel
import fr.lorveto.transfer.configuration.parent.infrastructure.AmountTextWatcher

import javax.inject.Inject

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.AlertDialogCustomTitleBinding
import net.norvemex.mescomptes.databinding.FragmentSmartContestationStep3ChooseReasonBinding
import net.norvemex.mescomptes.databinding.SmartContestationReasonListBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.smartcontestation.SmartContestationComponent
import net.norvemex.mescomptes.smartcontestation.StartProcessView
import net.norvemex.mescomptes.smartcontestation.ViewInjector
import net.norvemex.mescomptes.smartcontestation.adapter.ChooseReasonAdapter
import net.norvemex.mescomptes.ui.PopUpTitleTextView

/**
 * Serves as the view for the choose-reason component and as a ViewInjector target; every view
 * callback posts its work to the main thread because the controller runs on background coroutines.
 */
class SmartContestationStep3ChooseReasonFragment : BaseFragment(),
    ViewInjector,
    ChooseReasonView {

    /**
     * Set in onAttach through the SmartContestationComponent graph; this class only calls it
     * inside runOnBackground blocks.
     */
    @Inject
    lateinit var controller: ChooseReasonController

    /**
     * Assigned only by inject(); if the Continue click runs before that, reading this lateinit
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var stepListener: StartProcessView

    /**
     * Tied to this fragment's lifecycle; used both to move controller calls off the main thread
     * and to bring view updates back onto it.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)
    /**
     * The same adapter fills the bottom sheet list and gets the lists from displayReasons and both
     * displayInit methods; tapping a row calls selectReason.
     */
    private val reasonAdapter = ChooseReasonAdapter(::selectReason)
    /**
     * Built on first access: a click on the reason text or a call to enableContinueButton.
     * requireContext() therefore needs the fragment to be attached at that moment.
     */
    private val bottomSheetDialog: BottomSheetDialog by lazy {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val view = SmartContestationReasonListBinding.inflate(bottomSheetDialog.layoutInflater, null, false)
        bottomSheetDialog.setOnShowListener {
            // In portrait the sheet keeps the default state BottomSheetDialog gives it.
            if (deviceManager.isLandscape) {
                // In landscape the sheet is opened fully expanded
                val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(
                    R.id.design_bottom_sheet
                )
                // findViewById returns null when the id is not found, so expansion is skipped
                // rather than crashing.
                bottomSheetInternal?.let { s ->
                    BottomSheetBehavior.from(s).setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        }
        view.run {
            view.reasonList.adapter = reasonAdapter
        }
        bottomSheetDialog.setContentView(view.root)
        bottomSheetDialog
    }
    private var binding: FragmentSmartContestationStep3ChooseReasonBinding by viewBinding()

    companion object {
        private const val EMPTY_TEXT = ""

        fun create(): SmartContestationStep3ChooseReasonFragment {
            return SmartContestationStep3ChooseReasonFragment()
        }
    }

    /**
     * Only the reason's code goes to the controller; the controller decides what is shown next.
     */
    private fun selectReason(reason: SmartContestationReasonViewModel) = coroutineContextSwitcher.runOnBackground {
        controller.selectReason(reason.code)
    }

    /**
     * The controller field is filled here, so the SmartContestationComponent scope must already be
     * held by the scope manager when this fragment attaches.
     */
    override fun onAttach(context: Context) {
        AppComponentHolder.getComponent().scopeManager.get(SmartContestationComponent::class.java)
            .chooseReasonComponent(ChooseReasonComponentListener(this)).onReasonSelected(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentSmartContestationStep3ChooseReasonBinding.inflate(
            inflater,
            container,
            false
        ).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Listeners and input filters are installed before loading starts, so the callbacks that
        // follow find the fields ready.
        initEditTextFields()
        initClickListeners()

        coroutineContextSwitcher.runOnBackground {
            controller.loadReasons()
        }
    }

    /**
     * addInformationInclude is nullable; when it is null, ?.run skips all setup and no amount or
     * description edits reach the controller.
     */
    private fun initEditTextFields() = binding.addInformationInclude?.run {
        smartContestationReasonAddAmountEditText.addTextChangedListener(AmountTextWatcher())

        // Fires on every text change, programmatic ones included, so the empty text set by
        // hideAddAmountField and the amount restored by displayInitSelectedReasonWithAmount are
        // also sent to updateAmount.
        smartContestationReasonAddAmountEditText.doAfterTextChanged {
            coroutineContextSwitcher.runOnBackground {
                controller.updateAmount(it.toString())
            }
        }

        // The regex filter is appended to the existing filters, so any filters already set on the
        // field stay active.
        val descriptionFilters =
            descriptionEditText.filters + RegexInputFilter(InputFilterType.WITHOUT_SPECIAL_CHARACTERS)

        descriptionEditText.filters = descriptionFilters

        // Like the amount listener, this also forwards programmatic setText calls, for example the
        // empty text from hideAddDescriptionField.
        descriptionEditText.doAfterTextChanged {
            coroutineContextSwitcher.runOnBackground {
                controller.updateDescription(it.toString())
            }
        }
    }

    override fun displayError(errorDisplayModel: ErrorDisplayModel) =
        coroutineContextSwitcher.runOnMain {
            super.showErrorDialog(errorDisplayModel)
        }

    /**
     * Hiding the fields also clears their text, which sends empty amount and description values to
     * the controller.
     */
    override fun hideReasons() = coroutineContextSwitcher.runOnMain {
        binding.pickerContainer.isVisible = false
        hideAddAmountField()
        hideAddDescriptionField()
    }

    /**
     * A new list is shown with both extra fields hidden and cleared, so input from an earlier
     * reason does not carry over.
     */
    override fun displayReasons(reasons: List<SmartContestationReasonViewModel>) =
        coroutineContextSwitcher.runOnMain {
            binding.pickerContainer.isVisible = true
            hideAddAmountField()
            hideAddDescriptionField()
            reasonAdapter.submitList(reasons)
        }

    override fun inject(stepListener: StartProcessView) {
        this.stepListener = stepListener
    }

    /**
     * For reasons without an amount: the amount field is hidden and cleared, and the description
     * label includes descriptionMention.
     */
    override fun displaySelectedReason(
        label: String,
        descriptionMention: String,
    ) = coroutineContextSwitcher.runOnMain {
        showSelectedReasonLabel(label)
        hideAddAmountField()
        showAddDescriptionField(descriptionMention)
    }

    override fun displaySelectedReasonWithAmount(label: String, descriptionMention: String) =
        coroutineContextSwitcher.runOnMain {
            showSelectedReasonLabel(label)
            showAddAmountField()
            showAddDescriptionField(descriptionMention)
        }

    /**
     * Continue sends the same reasonCode to selectReason again; Ignore calls
     * cancelReasonSelection.
     */
    override fun displayOppositionWarning(
        reasonCode: String,
        warningMessage: String
    ) = coroutineContextSwitcher.runOnMain {
        AlertDialog.Builder(requireContext())
            .setCustomTitle(
                PopUpTitleTextView(
                    requireContext(),
                    R.string.smart_contestation_auto_card_opposition_popup_title
                )
            )
            .setMessage(warningMessage)
            .setPositiveButton(R.string.smart_contestation_auto_card_opposition_popup_continue) { _, _ ->
                coroutineContextSwitcher.runOnBackground {
                    controller.selectReason(reasonCode)
                }
            }
            .setNegativeButton(
                R.string.smart_contestation_auto_card_opposition_popup_ignore
            ) { _, _ ->
                coroutineContextSwitcher.runOnBackground {
                    controller.cancelReasonSelection()
                }
            }.show()
    }

    /**
     * Restores an earlier choice: card status first, then the list, then the label and fields. The
     * description is set last so that hiding the fields cannot wipe it, and its text listener
     * passes the restored value back to the controller.
     */
    override fun displayInitSelectedReason(loadReasonViewModel: ReasonLoadState) = coroutineContextSwitcher.runOnMain {
        checkCardStatus(loadReasonViewModel.noCardOpposition)
        reasonAdapter.submitList(loadReasonViewModel.reasons)
        displaySelectedReason(loadReasonViewModel.label, loadReasonViewModel.descriptionMention)
        binding.addInformationInclude?.run {
            descriptionEditText.setText(loadReasonViewModel.description)
        }
    }

    /**
     * Same restore path as displayInitSelectedReason, but it shows the amount field and fills it
     * from the saved amount.
     */
    override fun displayInitSelectedReasonWithAmount(loadReasonViewModel: ReasonLoadState) = coroutineContextSwitcher.runOnMain {
        checkCardStatus(loadReasonViewModel.noCardOpposition)
        reasonAdapter.submitList(loadReasonViewModel.reasons)
        displaySelectedReasonWithAmount(loadReasonViewModel.label, loadReasonViewModel.descriptionMention)
        binding.addInformationInclude?.run {
            smartContestationReasonAddAmountEditText.setText(loadReasonViewModel.amount)
            descriptionEditText.setText(loadReasonViewModel.description)
        }
    }

    /**
     * The picker text shows the chosen reason label in place of its prompt.
     */
    private fun showSelectedReasonLabel(label: String) = with(binding) {
        pickerContainer.isVisible = true
        chooseReasonTextView.text = label
    }

    /**
     * The mention is placed into the formatted label resource; both the label and the input
     * container become visible.
     */
    private fun showAddDescriptionField(mention: String) = binding.addInformationInclude?.run {
        smartContestationReasonAddDescriptionLabelTextView.isVisible = true
        smartContestationReasonAddDescriptionContainer.isVisible = true
        smartContestationReasonAddDescriptionLabelTextView.text = getString(
            R.string.smart_contestation_step_choose_reason_add_description_label,
            mention
        )
    }

    private fun showAddAmountField() = binding.addInformationInclude?.run {
        smartContestationReasonAddAmountLabelTextView.isVisible = true
        smartContestationReasonAddAmountContainer.isVisible = true
    }

    /**
     * clearFocus stops a hidden field from keeping focus or the keyboard; setText with empty text
     * triggers updateAmount("").
     */
    private fun hideAddAmountField() = binding.addInformationInclude?.run {
        smartContestationReasonAddAmountLabelTextView.isVisible = false
        smartContestationReasonAddAmountContainer.isVisible = false
        smartContestationReasonAddAmountContainer.clearFocus()
        smartContestationReasonAddAmountEditText.setText(Companion.EMPTY_TEXT)
    }

    private fun hideAddDescriptionField() = binding.addInformationInclude?.run {
        smartContestationReasonAddDescriptionLabelTextView.isVisible = false
        smartContestationReasonAddDescriptionContainer.isVisible = false
        smartContestationReasonAddDescriptionContainer.clearFocus()
        descriptionEditText.setText(Companion.EMPTY_TEXT)
    }

    /**
     * Sets up the picker, the Continue button and the yes/no toggles whenever the view is created.
     */
    private fun initClickListeners() = with(binding) {
        chooseReasonTextView.setOnClickListener {
            bottomSheetDialog.show()
        }
        continueButton.setOnClickListener {
            stepListener.showStartProcess()
        }

        // Checked state uses the theme's colorAccent, unchecked uses bg_white.
        val yesBackground = StateListDrawable()
        val yesActiveColor = ColorDrawable(ThemeAttributes.getAttributeData(context, R.attr.colorAccent))
        val yesInactiveColor = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.bg_white))
        yesBackground.addState(intArrayOf(android.R.attr.state_checked), yesActiveColor)
        // The empty state set matches any state, so it must be added after the checked entry or
        // the checked entry would never be reached.
        yesBackground.addState(intArrayOf(), yesInactiveColor)
        binding.yesButton.background = yesBackground

        // The no button gets its own copy of the same state background
        binding.noButton.background = yesBackground.constantState?.newDrawable()?.mutate()

        // The two buttons work as an exclusive pair by hand: clicking one unchecks the other
        // before the status is read.
        yesButton.setOnClickListener {
            noButton.isChecked = false
            selectCardStatus()
        }
        noButton.setOnClickListener {
            yesButton.isChecked = false
            selectCardStatus()
        }
    }

    /**
     * Maps the saved flag to a button: noCardOpposition true checks No, false checks Yes. The
     * other button is left as it is.
     */
    private fun checkCardStatus(loadReason: Boolean){
        if( loadReason ) {
            binding.noButton.isChecked = true
        }
        else{
            binding.yesButton.isChecked = true
        }
    }

    /**
     * Every call also dismisses the bottom sheet, creating it first through the lazy delegate if
     * it was never shown.
     */
    override fun enableContinueButton(isEnable : Boolean) = coroutineContextSwitcher.runOnMain {
        bottomSheetDialog.dismiss()
        binding.continueButton.isEnabled = isEnable
    }

    /**
     * setCancelable(false) forces an explicit choice: the positive button confirms the intercepted
     * Pending decision, and the negative button cancels the reason selection.
     */
    override fun displayOutsideEEECommercialDisputeDisclaimer(interceptedReason: ContestationDecision.Pending) = coroutineContextSwitcher.runOnMain {
        AlertDialog.Builder(requireContext())
            .setCustomTitle(
                AlertDialogCustomTitleBinding.inflate(layoutInflater).apply {
                    root.text = getString(R.string.smart_contestation_step_choose_reason_outside_eee_commercial_dispute_disclaimer_title)
                }.root
            )
            .setMessage(R.string.smart_contestation_step_choose_reason_outside_eee_commercial_dispute_disclaimer_message)
            .setCancelable(false)
            .setPositiveButton(R.string.smart_contestation_step_choose_reason_outside_eee_commercial_dispute_disclaimer_positive_button) { _, _ ->
                coroutineContextSwitcher.runOnBackground {
                    controller.confirmInterceptedReason(interceptedReason)
                }
            }
            .setNegativeButton(
                R.string.smart_contestation_step_choose_reason_outside_eee_commercial_dispute_disclaimer_cancel_button
            ) { _, _ ->
                coroutineContextSwitcher.runOnBackground {
                    controller.cancelReasonSelection()
                }
            }
            .show()
    }

    /**
     * Yes checked gives false, No checked gives true, neither gives null; if both are somehow
     * checked, Yes wins because it is tested first.
     */
    private fun selectCardStatus (){
        val noCardOppositionSelection = when {
            binding.yesButton.isChecked -> false
            binding.noButton.isChecked -> true
            else -> null
        }

        coroutineContextSwitcher.runOnBackground {
            controller.selectCardStatus(noCardOppositionSelection)
        }
        // The picker becomes visible once a card status has been chosen, whatever that status is.
        binding.pickerContainer.isVisible = true
    }
}
