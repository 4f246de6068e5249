/*
 * Collects the details of a signed check to oppose (chosen account, seven-character check number,
 * amount, lost or stolen reason, optional beneficiary, two optional dates and the optional
 * pvEditText text) and submits them after a password check. Typing and radio changes recompute
 * whether the validate button is enabled. Clicking it starts password verification on the
 * background context, and on success openBundle sends an InitCheckOppoSignedViewModel through
 * OppositionSubmitController. The controller answers through the InitCheckOppoView callbacks,
 * which reset the button on the main thread and show progress, an inline number error or the error
 * page of the flipper.
 */
package net.norvemex.mescomptes.checkopposition

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import fr.lorveto.checkopposition.InitCheckOppositionModule
import fr.lorveto.checkopposition.infrastructure.CheckOppoReason
import fr.lorveto.checkopposition.infrastructure.InitCheckOppoSignedViewModel
import fr.lorveto.checkopposition.infrastructure.InitCheckOppoView
import fr.lorveto.checkopposition.infrastructure.OppositionSubmitController
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.ui.view.getTextOrNull
import fr.lorveto.shared.android.ui.view.getTextValue
import fr.lorveto.shared.android.util.viewBinding
import javax.inject.Inject
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CheckOppositionStep2SignedBinding
import org.threeten.bp.LocalDate
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Implements InitCheckOppoView because onViewCreated builds the opposition component with
 * InitCheckOppositionModule(this), so submit results come back to this instance.
 */
class CheckOppositionStep2SignedFragment : PasswordVerifyingActivity(), InitCheckOppoView {
    private var binding: CheckOppositionStep2SignedBinding by viewBinding()
    /**
     * Emission date from the first picker; it stays null until a date is picked and is passed to
     * the view model as is.
     */
    private var firstSelectedDate: LocalDate? = null
    private var secondSelectedDate: LocalDate? = null
    /**
     * Every UI update below goes through runOnMain and every submit or password call through
     * runOnBackground on this switcher.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)
    /**
     * Assigned in onViewCreated; openBundle and onActivityResult read it, so they depend on the
     * view having been created.
     */
    lateinit var accountBlockViewController: CheckAccountChooseController
    @Inject
    lateinit var dateFormatter: DateFormatter
    @Inject
    lateinit var controller: OppositionSubmitController
    /**
     * Set from the host context in onAttach, so onResume, onCancelClick and the result callbacks
     * can use it.
     */
    lateinit var callback: CheckOppositionView

    fun showFirstDatePicker(@Suppress("UNUSED_PARAMETER") v: View) {
        // The dialog opens on today, and monthValue is 1-based, so March (3) is passed as 2.
        val now = LocalDate.now()
        // 0th month is January
        DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth -> onFirstDateSet(year, month, dayOfMonth) }, now.year, now.monthValue - 1, now.dayOfMonth
        ).show()
    }

    /**
     * For example, December arrives as month 11 and becomes LocalDate.of(year, 12, day).
     */
    private fun onFirstDateSet(year: Int, month: Int, dayOfMonth: Int) {
        // 0th month is January
        firstSelectedDate = LocalDate.of(year, month + 1, dayOfMonth).apply {
            binding.emitDateEditText.setText(dateFormatter.formatSmallDate(this))
            // The empty hint and the visible title keep the label above the filled field instead
            // of inside it.
            binding.emitDateTextInputLayout.hint = ""
            binding.emitDateTitleTextView.visibility = View.VISIBLE
        }
    }

    fun showSecondDatePicker(@Suppress("UNUSED_PARAMETER") v: View) {
        val now = LocalDate.now()
        // 0th month is January
        DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth -> onSecondDateSet(year, month, dayOfMonth) }, now.year, now.monthValue - 1, now.dayOfMonth
        ).show()
    }

    private fun onSecondDateSet(year: Int, month: Int, dayOfMonth: Int) {
        // 0th month is January
        secondSelectedDate = LocalDate.of(year, month + 1, dayOfMonth).apply {
            binding.dateLossEditText.setText(dateFormatter.formatSmallDate(this))
            binding.dateLossTextInputLayout.hint = ""
            binding.dateLossTitleTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Runs after a successful password check: the main block puts the validate button into its
     * action state, and each later result callback undoes this with onReset.
     */
    override fun openBundle(targetData: Bundle?) {
        coroutineSwitcher.runOnMain {
            binding.numberCheckingAccountEditText.clearFocus()
            binding.validateButton.onAction()
        }
        coroutineSwitcher.runOnBackground {
            // Any checked id other than the theft button maps to LostReason; updateSubmitButton
            // keeps the button disabled while no reason is checked.
            controller.submitFirstOpposition(
                InitCheckOppoSignedViewModel(
                    accountBlockViewController.accountId,
                    accountBlockViewController.accountName,
                    accountBlockViewController.iban,
                    binding.numberCheckingAccountEditText.getTextValue(),
                    if (binding.lossTheftOppositionMotifRadioGroup.checkedRadioButtonId == R.id.TheftOppositionMotifRadioButton)
                        CheckOppoReason.StolenReason
                    else CheckOppoReason.LostReason,
                    binding.amountCheckingAccountEditText.getTextValue(),
                    binding.beneficiaryEditText.getTextOrNull(),
                    firstSelectedDate,
                    secondSelectedDate,
                    binding.pvEditText.getTextOrNull()
                )
            )
        }
    }

    /**
     * Only an OK result under request code 1664 is handled here; a cancelled chooser or a missing
     * account id changes nothing, and other codes go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // 1664: request code of the check account chooser
            requestCode == 1664 && resultCode == Activity.RESULT_OK -> {
                data?.getStringExtra("extra_account_id")?.let {
                    accountBlockViewController.loadAccount(it)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A context that is not a CheckOppositionView turns the ClassCastException into a
     * RuntimeException naming that context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            callback = context as CheckOppositionView
        } catch (e: ClassCastException) {
            throw RuntimeException(context.toString() + " must implement ActivityCallBack")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CheckOppositionStep2SignedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the host title is set again whenever this screen comes back.
        callback.showAccountName(getString(R.string.check_opposition_signed_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs first so dateFormatter and controller are set before any listener below
        // can fire.
        AppComponentHolder.component.getScopeManager().get(AppComponent::class.java)
            .createOppositionModuleComponent(InitCheckOppositionModule(this))
            .injectAccountNumber(this)
        super.onViewCreated(view, savedInstanceState)
        // The click lambda launches the account chooser with code 1664, the same code
        // onActivityResult checks.
        accountBlockViewController = CheckAccountChooseController(
            binding.checkingAccountInclude.root,
            coroutineSwitcher
        ) {
            requireContext().also { context ->
                startActivityForResult(
                    ChooseCheckAccountActivity.createIntent(context),
                    1664
                )
            }
        }
        // Subscribes before start so the first account loaded is already observed.
        accountBlockViewController.subscribeToAccountChanges()
        accountBlockViewController.start()
        setupOnClickListener()
        // The filter caps input at seven characters, and updateSubmitButton requires exactly
        // seven, so six digits keep the button disabled.
        binding.numberCheckingAccountEditText.filters = arrayOf(InputFilter.LengthFilter(7))
        binding.numberCheckingAccountEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Editing the number restores the default helper color and text, undoing the red
                // message from displayCheckInvalidMessage.
                binding.numberCheckingAccountTextInputLayout.setHelperTextColor(binding.numberCheckingAccountTextInputLayout.defaultHintTextColor)
                binding.numberCheckingAccountTextInputLayout.helperText = getString(R.string.check_opposition_hint_number_checking_account)
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //required method
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // required method
            }
        })

        // Amount edits only recompute the button state; there is no format check here.
        binding.amountCheckingAccountEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //required method
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // required method
            }
        })
        binding.lossTheftOppositionMotifRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onAccountRadioChanged(group, checkedId)
        }

        // Reports the screen view under a category and a path name.
        trackScreen(
            "Aide",
            "Aide/opposition de cheque/etape 2 infos cheque signe"
        )
    }

    private fun setupOnClickListener() {
        // The date fields open pickers on click, and the validate button starts password
        // verification.
        binding.emitDateEditText.setOnClickListener(::showFirstDatePicker)
        binding.dateLossEditText.setOnClickListener(::showSecondDatePicker)
        binding.validateButton.setOnClickListener(::onVerifyPasswordClick)
        binding.cancelButton.setOnClickListener(::onCancelClick)
    }

    private fun updateSubmitButton() {
        // With "1234567", an amount of "50" and a checked reason, the button is enabled; clearing
        // the amount disables it again.
        binding.validateButton.isEnabled = (binding.numberCheckingAccountEditText.getTextValue().isNotEmpty()
            && binding.numberCheckingAccountEditText.length() == 7
            && binding.amountCheckingAccountEditText.getTextValue().isNotEmpty()
            && binding.lossTheftOppositionMotifRadioGroup.checkedRadioButtonId != View.NO_ID)
    }

    /**
     * The group and id are ignored because the enablement rule reads the radio group state
     * directly.
     */
    private fun onAccountRadioChanged(@Suppress("UNUSED_PARAMETER") group: RadioGroup, @Suppress("UNUSED_PARAMETER") checkedId: Int) {
        updateSubmitButton()
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") v: View) {
        callback.navigateBack()
    }

    /**
     * Password verification runs on the background context; on success the flow continues in
     * openBundle.
     */
    private fun onVerifyPasswordClick(@Suppress("UNUSED_PARAMETER") v: View) = coroutineSwitcher.runOnBackground {
        // The target bundle is null, and the string resource supplies the prompt shown for the
        // password check.
        passwordVerifiablePresenter.routeToTarget(
            null,
            this@CheckOppositionStep2SignedFragment,
            R.string.verify_password_security_check_oppo
        )
    }

    /**
     * Only success shows the host progress; the form itself is left as it is.
     */
    override fun displaySummary() {
        coroutineSwitcher.runOnMain {
            // Every result callback resets the validate button so it leaves the action state set
            // in openBundle.
            binding.validateButton.onReset()
            callback.showProgress()
        }
    }

    override fun displayCheckInvalidMessage() {
        coroutineSwitcher.runOnMain {
            // Focus moves to the number field so the red helper text below is seen next to it.
            binding.numberCheckingAccountEditText.requestFocus()

            binding.numberCheckingAccountTextInputLayout.setHelperTextColor(
                ContextCompat.getColorStateList(
                    requireContext(), R.color.refusedColor
                )
            )
            binding.numberCheckingAccountTextInputLayout.helperText = getString(R.string.check_opposition_unknown_check_number)
            binding.validateButton.onReset()
        }
    }

    override fun displayGeneralError() {
        coroutineSwitcher.runOnMain {
            // Child 1 of the flipper is the error view and child 0 the form; retry only flips back
            // and does not resubmit.
            binding.flipper.displayedChild = 1
            binding.includeErrorView.errorMessage.setText(getString(R.string.ws_network_error_message))
            binding.includeErrorView.retryButton.setOnClickListener {
                binding.flipper.displayedChild = 0
            }
            binding.validateButton.onReset()
        }
    }

    /**
     * Same error page as displayGeneralError, with the not-opposable message instead of the
     * network error text.
     */
    override fun displayNotOpposable() {
        coroutineSwitcher.runOnMain {
            binding.flipper.displayedChild = 1
            binding.includeErrorView.errorMessage.setText(getString(R.string.check_opposition_not_opposable))
            binding.includeErrorView.retryButton.setOnClickListener {
                binding.flipper.displayedChild = 0
            }
            binding.validateButton.onReset()
        }
    }

    companion object {
        /**
         * Takes no arguments, so all input comes from the form and the chosen account.
         */
        fun newInstance(): CheckOppositionStep2SignedFragment = CheckOppositionStep2SignedFragment()
    }
}
