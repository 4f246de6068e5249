/*
 * Collects the details of a blank-cheque opposition (account, cheque number range, lost or stolen
 * reason, number confirmation, loss date and pv text) and submits them once password verification
 * succeeds. The account block is handled by CheckAccountChooseController, which opens the account
 * chooser and reloads the account from its result. Field listeners re-run updateSubmitButton, so
 * the validate button is enabled only while the cheque numbers and both radio groups are valid.
 * After the password check, openBundle builds an InitCheckOppoVirginViewModel for
 * OppositionSubmitController, whose outcome returns through the InitCheckOppoView display methods.
 */
package net.norvemex.mescomptes.checkopposition

import android.app.Activity
import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.lorveto.checkopposition.InitCheckOppositionModule
import fr.lorveto.checkopposition.infrastructure.CheckOppoReason
import fr.lorveto.checkopposition.infrastructure.InitCheckOppoView
import fr.lorveto.checkopposition.infrastructure.InitCheckOppoVirginViewModel
import fr.lorveto.checkopposition.infrastructure.OppositionSubmitController
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.ui.view.getTextOrNull
import fr.lorveto.shared.android.ui.view.getTextValue
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.android.util.viewBinding

import javax.inject.Inject

import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CheckOppositionStep2VirginBinding

import org.threeten.bp.LocalDate
import net.norvemex.mescomptes.main.AppComponentHolder

class CheckOppositionStep2VirginFragment : PasswordVerifyingActivity(), InitCheckOppoView {
    companion object Factory {

        fun newInstance(): CheckOppositionStep2VirginFragment {
            return CheckOppositionStep2VirginFragment()
        }
    }

    /**
     * Created in onViewCreated, so openBundle and onActivityResult must not run before the view
     * exists.
     */
    private lateinit var accountBlockViewController: CheckAccountChooseController

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var controller: OppositionSubmitController

    /**
     * Host activity, set in onAttach; used for the title, back navigation and the empty state
     * after a successful submission.
     */
    private lateinit var callback: CheckOppositionView
    /**
     * Stays null until the user picks a date, and is then passed as lostDate in that state.
     */
    private var selectedDate: LocalDate? = null

    /**
     * Every UI update below goes through runOnMain, and the submission and password routing go
     * through runOnBackground.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)
    private var binding: CheckOppositionStep2VirginBinding by viewBinding()

    /**
     * The cast happens once at attach time, so a host that is not a CheckOppositionView fails here
     * rather than at the first callback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // check if the minimum callback is implemented on the activity
        callback = try {
            context as CheckOppositionView
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement ActivityCallBack")
        }
    }

    /**
     * Entry point after password verification. The button enters its action state on the main
     * thread, then the background block reads the form and submits it.
     */
    override fun openBundle(targetData: Bundle?) {

        coroutineSwitcher.runOnMain {
            binding.validateButton.onAction()
            binding.firstNumberCheckingAccountEditText.clearFocus()
        }

        coroutineSwitcher.runOnBackground {

            // Account id, name and iban come from whichever account the chooser controller last
            // loaded.
            val accountId = accountBlockViewController.accountId
            val accountName = accountBlockViewController.accountName
            val iban = accountBlockViewController.iban

            // Only the theft button maps to StolenReason; any other checked id becomes LostReason.
            val reason =
                if (binding.lossTheftOppositionMotifRadioGroup.checkedRadioButtonId == R.id.TheftOppositionMotifRadioButton)
                    CheckOppoReason.StolenReason
                else
                    CheckOppoReason.LostReason

            // True only when the "yes" button is checked; no selection or "no" both give false.
            val containsFraude =
                binding.confirmNumberCheckingAccountRadioGroup.checkedRadioButtonId == R.id.yesConfirmNumberCheckingAccountRadioButton

            val dateLoss = selectedDate

            val pv = binding.pvEditText.getTextOrNull()

            val firstNumber = binding.firstNumberCheckingAccountEditText.getTextValue()
            // The first number is read as plain text, while the last one may be null because the
            // range end is optional.
            val lastNumber = binding.lastNumberCheckingAccountEditText.getTextOrNull()

            val viewModel = InitCheckOppoVirginViewModel(
                firstCheckNumber = firstNumber,
                lastCheckNumber = lastNumber,
                ibanCrypted = accountId,
                accountName = accountName,
                anonymousIban = iban,
                reason = reason,
                confirmCheckNumber = containsFraude,
                lostDate = dateLoss,
                numberPv = pv,
            )

            controller.submitSecondOpposition(checkViewModel = viewModel)
        }


    }

    /**
     * Valid only with exactly 7 characters: "123456" has length 6 and fails. The length filter
     * caps input at 7, so this is a "full length" check.
     */
    private fun isFirstNumberValid(): Boolean {
        val isValid: Boolean
        val textLength = binding.firstNumberCheckingAccountEditText.getTextValue().length
        isValid = textLength > 0 && binding.firstNumberCheckingAccountEditText.length() == 7
        return isValid
    }

    /**
     * An empty last number is accepted, so one cheque can be opposed; otherwise it must also be 7
     * characters.
     */
    private fun isLastNumberValid(): Boolean {
        val isValid: Boolean
        val textLength = binding.lastNumberCheckingAccountEditText.getTextValue().length
        isValid = textLength == 0 || (textLength > 0 && binding.lastNumberCheckingAccountEditText.length() == 7)
        return isValid
    }

    /**
     * 1664 matches the request code used when the account chooser is launched in onViewCreated. A
     * successful result with null data is ignored without calling super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1664 && resultCode == Activity.RESULT_OK) {
            data?.let {
                val accountId = it.requireStringExtra("extra_account_id")
                accountBlockViewController.loadAccount(accountId)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CheckOppositionStep2VirginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The host title is reset on each resume to this screen's fixed title.
        callback.showAccountName(getString(R.string.check_opposition_virgin_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Injection runs before super.onViewCreated and before any listener is set, so
        // dateFormatter and controller are ready when the user first interacts.
        AppComponentHolder.component.getScopeManager().get(AppComponent::class.java)
            .createOppositionModuleComponent(InitCheckOppositionModule(this))
            .injectAccountDetails(this)

        super.onViewCreated(view, savedInstanceState)

        // The lambda runs when the account block asks for a different account, and the result
        // comes back through onActivityResult.
        accountBlockViewController =
            CheckAccountChooseController(binding.checkingAccountInclude.root, coroutineSwitcher) {
                startActivityForResult(
                    ChooseCheckAccountActivity.createIntent(requireContext()),
                    1664,
                )
            }

        // Subscribes before start, so changes produced during start are observed.
        accountBlockViewController.subscribeToAccountChanges()
        accountBlockViewController.start()

        setupOnClickListener()

        trackScreen(
            "Aide",
            "Aide/opposition de cheque/etape 2 infos cheque vierge",
        )
    }

    private fun setupOnClickListener() {
        // DatePickerDialog months are zero-based and LocalDate months are one-based: picking March
        // gives monthOfYear 2, stored as month 3, and the initial month is shifted down by one the
        // same way.
        binding.dateLossEditText.setOnClickListener {
            val now: LocalDate = LocalDate.now()
            // Create DatePickerDialog
            val dialog = DatePickerDialog(
                requireContext(),
                OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    val pickedDate = LocalDate.of(year, monthOfYear + 1, dayOfMonth)
                    binding.dateLossEditText.setText(dateFormatter.formatSmallDate(pickedDate))
                    // The hint is cleared and the title view shown so the formatted date does not
                    // overlap the hint text.
                    binding.dateLossTextInputLayout.hint = ""
                    binding.dateLossTitleTextView.visibility = View.VISIBLE
                    selectedDate = pickedDate
                },
                now.year,
                now.monthValue - 1,
                now.dayOfMonth,
            )
            dialog.show()
        }

        // Both radio groups take part in enabling the button, so each change re-evaluates it.
        binding.lossTheftOppositionMotifRadioGroup.setOnCheckedChangeListener { _, _ ->
            updateSubmitButton()
        }

        binding.confirmNumberCheckingAccountRadioGroup.setOnCheckedChangeListener { _, _ ->
            updateSubmitButton()
        }

        // The submission is not sent here; the password flow is routed with this screen as target,
        // which later calls openBundle.
        binding.validateButton.setOnClickListener {
            coroutineSwitcher.runOnBackground {
                // Submission happens only after password verification succeeds, through
                // openBundle.
                passwordVerifiablePresenter.routeToTarget(
                    null,
                    this@CheckOppositionStep2VirginFragment,
                    R.string.verify_password_security_check_oppo,
                )
            }
        }

        binding.cancelButton.setOnClickListener { callback.navigateBack() }

        // Caps each field at 7 characters, the exact length the validity checks require.
        binding.firstNumberCheckingAccountEditText.filters = arrayOf(InputFilter.LengthFilter(7))
        binding.firstNumberCheckingAccountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Editing either number hides the invalid-cheque error shown by
                // displayCheckInvalidMessage.
                binding.errorCheckInvalidTextView.visibility = View.GONE
                updateSubmitButton()
            }
        })

        binding.lastNumberCheckingAccountEditText.filters = arrayOf(InputFilter.LengthFilter(7))
        binding.lastNumberCheckingAccountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                binding.errorCheckInvalidTextView.visibility = View.GONE
                updateSubmitButton()
            }
        })
    }

    private fun updateSubmitButton() {
        // A checked id of -1 means the radio group has no selection. The account and the loss date
        // do not affect whether the button is enabled.
        binding.validateButton.isEnabled = isFirstNumberValid() && isLastNumberValid()
                && binding.lossTheftOppositionMotifRadioGroup.checkedRadioButtonId != -1
                && binding.confirmNumberCheckingAccountRadioGroup.checkedRadioButtonId != -1
    }

    override fun displaySummary() {
        coroutineSwitcher.runOnMain {
            // Each display callback calls onReset to undo the onAction started in openBundle.
            binding.validateButton.onReset()
            callback.showEmptyState()
        }
    }

    override fun displayCheckInvalidMessage() {
        coroutineSwitcher.runOnMain {
            binding.firstNumberCheckingAccountEditText.requestFocus()
            binding.errorCheckInvalidTextView.visibility = View.VISIBLE
            binding.validateButton.onReset()
        }
    }

    override fun displayGeneralError() {
        coroutineSwitcher.runOnMain {
            // Child 1 of the flipper is the error view. The retry button only flips back to child
            // 0, the form, and does not resubmit.
            binding.flipper.displayedChild = 1
            binding.includeErrorView.errorMessageTextview.text = getString(R.string.ws_network_error_message)
            binding.includeErrorView.errorTryAgainButton.setOnClickListener { binding.flipper.displayedChild = 0 }
            binding.validateButton.onReset()
        }
    }

    override fun displayNotOpposable() {
        coroutineSwitcher.runOnMain {
            // Same error view as the general error, but with the not-opposable message.
            binding.flipper.displayedChild = 1
            binding.includeErrorView.errorMessageTextview.text = getString(R.string.check_opposition_not_opposable)
            binding.includeErrorView.errorTryAgainButton.setOnClickListener { binding.flipper.displayedChild = 0 }
            binding.validateButton.onReset()
        }
    }
}
