/*
 * Runs the screen for changing the user's mobile number and acts as the view for an injected
 * PhoneNumberAddingPresenter. Lifecycle hooks and user input are forwarded to the presenter
 * through runOnBackground: typing, phone code picks, the save and mail-code buttons, and keypass
 * results. Every presenter callback moves to the main thread with runOnMain before touching the
 * binding. A transaction id from the presenter launches a keypass activity, whose result comes
 * back to onKeypassResult. navigateTo then opens one of two follow-up activities and finishes the
 * host.
 */
package net.norvemex.mescomptes.phonenumber.adding

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import fr.lorveto.android.common.phonenumber.adding.PhoneCodeViewModel
import fr.lorveto.android.common.phonenumber.adding.PhoneNumberAddingPresenter
import fr.lorveto.android.common.phonenumber.adding.PhoneNumberAddingPresenterFactory
import fr.lorveto.android.common.phonenumber.adding.NavigationDestination
import fr.lorveto.android.common.phonenumber.adding.PhoneNumberAddingView
import fr.lorveto.android.common.phonenumber.adding.PhoneNumberFormViewModel
import fr.lorveto.android.common.push.PushToggle
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionKoReason
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.FragmentPhoneNumberAddingBinding
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteResultContract
import net.norvemex.mescomptes.keypassrewrite.KeypassValidationResult
import net.norvemex.mescomptes.keypassrewrite.transaction.confirmation.KeypassRewriteTransactionConfirmationOkActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.KeypassRewriteTransactionKoActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.phonenumber.PhoneNumberConfirmationActivity

class PhoneNumberAddingFragment : PasswordVerifyingActivity(), PhoneNumberAddingView {

    /**
     * Assigned in onCreateView; every view callback below reads it, so callbacks are expected only
     * while a view exists.
     */
    private var binding: FragmentPhoneNumberAddingBinding by viewBinding()

    /**
     * Injected in onAttach. Every call this class makes on it is wrapped in runOnBackground.
     */
    @Inject
    lateinit var presenter: PhoneNumberAddingPresenter

    /**
     * Disabled in onStart and enabled again in onStop, so push handling is off only while the
     * screen is started.
     */
    @Inject
    lateinit var pushNotificationAnalyzer: PushToggle

    /**
     * lateinit: registerForActivitiesResult must assign it before showConfirmationMessage runs,
     * otherwise reading it throws.
     */
    private lateinit var keypassActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * Only ever set, to true, by onGoToMailCodeClick; navigateTo reads it to choose the next
     * activity.
     */
    private var confirmationRequested = false

    /**
     * Provides the two dispatchers used throughout: runOnBackground for presenter work and
     * runOnMain for view updates.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.forFragment(this)


    companion object {

        @JvmStatic
        fun newInstance(): PhoneNumberAddingFragment {
            return PhoneNumberAddingFragment()
        }
    }

    override fun onAttach(context: Context) {
        // The component is built with a presenter factory given this fragment, then injects
        // presenter and pushNotificationAnalyzer. This runs before super.onAttach, so both fields
        // are set before any later lifecycle callback.
        PhoneNumberAddingComponent.builder()
            .setAppComponent(AppComponentHolder.component)
            .setAddingModule(PhoneNumberAddingPresenterFactory(this))
            .build()
            .onPhoneNumberAdded(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhoneNumberAddingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // The presenter teardown is only dispatched here, before super.onDestroy is called.
        coroutineSwitcher.runOnBackground { presenter.onDestroy() }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        pushNotificationAnalyzer.disable()
        // Runs on every start, so returning to the screen reloads the presenter's data.
        coroutineSwitcher.runOnBackground { presenter.load() }
        trackScreen("Parametres", "Parametres/modification numero de mobile")
    }

    override fun onStop() {
        pushNotificationAnalyzer.enable()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The code picker and save button start disabled; showPhoneCodes and
        // setAddEnabled turn them on once the presenter allows it.
        binding.phoneNumberPhoneIndicatorPicker.isEnabled = false
        binding.savePhoneNumberButton.isEnabled = false
        // Both link-style buttons get their whole text underlined; neither is clickable until
        // initListener runs.
        underlineText(binding.goToMailCodeButton)
        underlineText(binding.goToAnrMailCodeButton)
        binding.layoutBeneficiaryAddConfirmKeypass.explanationTextView.setText(R.string.change_phone_confirmation_keypass_title)
        binding.layoutBeneficiaryAddConfirmKeypass.descriptionTextView.setText(R.string.change_phone_confirmation_keypass_description)
        // The result launcher is registered on every view creation, before listeners are attached,
        // so it exists before showConfirmationMessage can call launch on it.
        registerForActivitiesResult()
        initListener()
    }

    private fun underlineText(button: TextView) {
        // The text is copied as a plain string, so any spans it already had are dropped before the
        // underline is applied.
        val content = SpannableString(button.text.toString())
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        button.text = content
    }

    /**
     * With withAnrMail true, the ANR text is shown and goToAnrMailCodeButton becomes visible. With
     * false, the plain text is shown and the button is GONE. showAnrEnrollment passes true and
     * setAnrSwitchChecked passes false.
     */
    private fun setSafetyExplanation(withAnrMail: Boolean) {
        val message = if (withAnrMail) {
            R.string.keypass_phone_number_explanation_safety_with_anr_mail
        } else {
            R.string.keypass_phone_number_explanation_safety
        }
        binding.keypassPhoneNumberExplanationTextView.setText(message)
        binding.goToAnrMailCodeButton.visibility = if (withAnrMail) View.VISIBLE else View.GONE
    }

    override fun setWarningVisible(enabled: Boolean) {
        coroutineSwitcher.runOnMain {
            // GONE rather than INVISIBLE, so both foreign-number explanations take no space when
            // hidden.
            val visibility = if (enabled) View.VISIBLE else View.GONE
            binding.keypassForeignPhoneNumberExplanationTextView.visibility = visibility
            binding.mailForeignPhoneNumberExplanationTextView.visibility = visibility
        }
    }

    override fun showHeader(viewModel: PhoneNumberFormViewModel) {
        coroutineSwitcher.runOnMain {
            binding.titleTextView.setText(viewModel.title)
            binding.descriptionTextView.setText(viewModel.description)
            binding.phoneNumberNameTextView.text = viewModel.address.name
            binding.phoneNumberAddressTextView.text = viewModel.address.address
            binding.phoneNumberCityTextView.text = viewModel.address.city
        }
    }

    /**
     * The result of the launched keypass activity is delivered to onKeypassResult through the
     * launcher registered in onViewCreated.
     */
    override fun showConfirmationMessage(transactionId: String) {
        coroutineSwitcher.runOnMain {
            keypassActivityLauncher.launch(KeypassRewriteBaseActivity.createIntent(requireContext(), transactionId))
        }
    }

    override fun showPhoneError(error: String?) {
        coroutineSwitcher.runOnMain {
            binding.phoneNumberTextInputLayout.error = error
        }
    }

    override fun showPhoneCodes(phoneCodes: List<PhoneCodeViewModel>, selectedPhoneCode: PhoneCodeViewModel) {
        coroutineSwitcher.runOnMain {
            binding.phoneNumberPhoneIndicatorPicker.isEnabled = true
            binding.phoneNumberIndicatorTextView.setText(selectedPhoneCode.formattedCode)
            // Each call replaces the click listener, so the dialog always lists the phoneCodes
            // from the latest call.
            binding.phoneNumberIndicatorTextView.setOnClickListener {
                onPhoneCodeClick(phoneCodes, it)
            }
        }
    }

    /**
     * Opens a single-choice dialog over the codes. Position 0 is passed as the checked item, so
     * the first entry appears selected when the dialog opens.
     */
    private fun onPhoneCodeClick(phoneCodes: List<PhoneCodeViewModel>, view: View) {
        val adapter = PhoneCodeAdapter(phoneCodes)
        val context = view.context
        val dialog = AlertDialog.Builder(context)
            .setSingleChoiceItems(adapter, 0) { dialogInterface: DialogInterface, position: Int ->
                onPhoneCodeSelected(adapter, dialogInterface, position)
            }
            .create()

        val listView = dialog.listView
        listView.divider = ContextCompat.getDrawable(context, R.drawable.divider_darken)
        listView.setFooterDividersEnabled(false)
        // A ColorDrawable with color 0 is fully transparent, so nothing is drawn below the last
        // row on overscroll.
        listView.overscrollFooter = ColorDrawable(0)

        dialog.show()
    }

    /**
     * Called on the main thread from the dialog click. The label is updated at once, the presenter
     * is told in the background, and the dialog is then dismissed.
     */
    private fun onPhoneCodeSelected(
        adapter: PhoneCodeAdapter,
        dialogInterface: DialogInterface,
        position: Int
    ) {
        val item = adapter.getItem(position)
        binding.phoneNumberIndicatorTextView.setText(item.formattedCode)
        coroutineSwitcher.runOnBackground { presenter.onPhoneCodeSelected(item) }
        dialogInterface.dismiss()
    }

    override fun setAddEnabled(enabled: Boolean) {
        coroutineSwitcher.runOnMain {
            binding.savePhoneNumberButton.isEnabled = enabled
        }
    }

    override fun showAnrEnrollment() {
        coroutineSwitcher.runOnMain {
            setSafetyExplanation(withAnrMail = true)
            // Child 0 of keypassModeViewFlipper is the same child that setAnrSwitchChecked(true)
            // selects.
            binding.keypassModeViewFlipper.displayedChild = 0
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            // On error the save button's progress is cleared and the flipper goes back to child 0,
            // undoing showAnrDialog and openBundle.
            super.showErrorDialog(errorDisplayModel)
            binding.savePhoneNumberButton.stopLoading()
            binding.flipper.displayedChild = 0
        }
    }

    override fun setAnrSwitchChecked(checked: Boolean) {
        coroutineSwitcher.runOnMain {
            setSafetyExplanation(withAnrMail = false)
            // For example, checked = false shows child 1 and checked = true shows child 0.
            binding.keypassModeViewFlipper.displayedChild = if (checked) 0 else 1
        }
    }

    /**
     * verifyPasswordController is nullable; if it is null, the click does nothing.
     */
    private fun onChangePasswordClick(view: View) {
        // Saving first asks for the password; openBundle then continues with
        // presenter.onNextClicked.
        verifyPasswordController?.startVerification(null, R.string.verify_password_description_phone_number_modify)
    }

    /**
     * The bundle argument is unused. The loading state starts on the main thread before
     * onNextClicked is dispatched; of the code shown, only showError stops it.
     */
    override fun openBundle(bundle: Bundle?) {
        coroutineSwitcher.runOnMain {
            binding.savePhoneNumberButton.startLoading()
            coroutineSwitcher.runOnBackground { presenter.onNextClicked() }
        }
    }

    /**
     * The screen is tracked even if the fragment has no activity, but nothing else happens in that
     * case. With confirmationRequested true, the viewModel's titleId, descriptionId and
     * showsEnrollment go to PhoneNumberConfirmationActivity. With false, the viewModel is ignored
     * and the OK activity opens. The host activity is finished either way.
     */
    override fun navigateTo(viewModel: NavigationDestination) {
        coroutineSwitcher.runOnMain {
            trackScreen("Parametres", "Parametres/modification numero de mobile/ajout pris en compte")
            val activity = activity
            if (activity != null) {
                val intent = if (confirmationRequested) {
                    PhoneNumberConfirmationActivity.createIntent(activity, viewModel.titleId, viewModel.descriptionId, viewModel.showsEnrollment)
                } else {
                    KeypassRewriteTransactionConfirmationOkActivity.createIntent(activity)
                }
                startActivity(intent)
                activity.finish()
            }
        }
    }

    /**
     * showError sets this flipper back to child 0.
     */
    override fun showAnrDialog() {
        coroutineSwitcher.runOnMain {
            binding.flipper.displayedChild = 1
        }
    }

    /**
     * Wires the mail-code button, the number field and the save button; goToAnrMailCodeButton gets
     * no listener here.
     */
    private fun initListener() {
        binding.goToMailCodeButton.setOnClickListener(::onGoToMailCodeClick)
        binding.phoneNumberTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable reaches the presenter as an empty string.
                val text = s?.toString().orEmpty()
                coroutineSwitcher.runOnBackground {
                    // The text is taken from s on the main thread, so the presenter receives the
                    // content as it was when this change happened.
                    presenter.onPhoneChanged(
                        text
                    )
                }
            }
        })
        // Save does not call the presenter directly; it starts password verification instead.
        binding.savePhoneNumberButton.setOnClickListener(::onChangePasswordClick)
    }

    private fun onGoToMailCodeClick(view: View) {
        // Recorded before the presenter call so that a later navigateTo opens the confirmation
        // activity.
        confirmationRequested = true;
        coroutineSwitcher.runOnBackground { presenter.onAnrToggled() }
    }

    /**
     * RESULT_OK asks the presenter to confirm. RESULT_CANCELED opens the KO activity with reason
     * CANCELED, unless isFromNewKeypass2022 is set, and then finishes the host. RESULT_FIRST_USER
     * only finishes the host. Any other result code is ignored.
     */
    private fun onKeypassResult(result: KeypassValidationResult) {
        when (result.activityResult.resultCode) {
            Activity.RESULT_OK -> coroutineSwitcher.runOnBackground { presenter.onConfirm() }
            Activity.RESULT_CANCELED -> {
                val activity = activity
                if (activity != null) {
                    if (!result.isFromNewKeypass2022) {
                        startActivity(KeypassRewriteTransactionKoActivity.createIntent(activity, TransactionKoReason.CANCELED))
                    }
                    activity.finish()
                }
            }
            Activity.RESULT_FIRST_USER -> {
                activity?.finish()
            }
        }

    }

    private fun registerForActivitiesResult() {
        // KeypassRewriteResultContract turns the activity result into a KeypassValidationResult,
        // which is passed to onKeypassResult.
        keypassActivityLauncher =
            registerForActivityResult(KeypassRewriteResultContract()) { onKeypassResult(it) }
    }

    /**
     * Backs the phone code dialog: each row shows one code's formattedCode, and getItem returns
     * the model that onPhoneCodeSelected forwards.
     */
    private class PhoneCodeAdapter(private val phoneCodes: List<PhoneCodeViewModel>) : BaseAdapter() {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            if (view == null) {
                // A recycled convertView is reused; a new row is inflated only when none is given.
                // The cast below requires cell_phone_code's root view to be a TextView.
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_phone_code, parent, false /* attachToRoot */)
            }
            val phoneCode = getItem(position)
            (view as TextView).text = phoneCode.formattedCode
            return view
        }

        override fun getItem(position: Int): PhoneCodeViewModel {
            return phoneCodes[position]
        }

        override fun getItemId(position: Int): Long {
            // The id is simply the row position.
            return position.toLong()
        }

        override fun getCount(): Int {
            return phoneCodes.size
        }

        override fun hasStableIds(): Boolean {
            return true
        }
    }
}
