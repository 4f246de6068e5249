/*
 * Drives the first step of a new transfer. It shows the debit and credit accounts, hosts one
 * configuration form at a time in a container, and turns the lower layer's view and navigator
 * calls into screen changes. On view creation it hands itself to the transfer component, wires the
 * buttons, and asks the controller to load debit accounts and the KYC handler to check the
 * transfer origin. Controller calls go through runOnBackground and view changes through runOnMain.
 * Three flippers hold the state: mainFlipper (0 content, 1 content hidden, 2 full-screen error or
 * no debit account), the transfer-type flipper (0 form, 1 set by openAmount, 2 loading) and the
 * credit flipper (0 account shown, 1 no account).
 */
package net.norvemex.mescomptes.transfer.configuration

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import fr.lorveto.kyc.KycRepositoryFactory
import fr.lorveto.kyc.ipe.GlobalSolicitationViewHolder
import fr.lorveto.kyc.ipe.infrastructure.CoercionScreenNavigator
import fr.lorveto.kyc.ipe.infrastructure.DefaultScreenOriginHandler
import fr.lorveto.kyc.ipe.interactor.GlobalSolicitationDisplayModel
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.transfer.configuration.AccountViews
import fr.lorveto.transfer.configuration.TransferConfigurationHolder
import fr.lorveto.transfer.configuration.TransferTypeNavigationHolder
import fr.lorveto.transfer.configuration.currencies.CurrencyScreenHolder
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteView
import fr.lorveto.transfer.configuration.parent.CreditAccountView
import fr.lorveto.transfer.configuration.parent.ParentView
import fr.lorveto.transfer.configuration.parent.debitaccount.infrastructure.DebitAccountView
import fr.lorveto.transfer.configuration.parent.infrastructure.AccountDisplayModel
import fr.lorveto.transfer.configuration.parent.infrastructure.AccountDisplayModel.ExternalAccountDisplayModel
import fr.lorveto.transfer.configuration.parent.infrastructure.AccountDisplayModel.InternalAccountDisplayModel.CreditAccountDisplayModel
import fr.lorveto.transfer.configuration.parent.infrastructure.AccountDisplayModel.InternalAccountDisplayModel.DebitAccountDisplayModel
import fr.lorveto.transfer.configuration.parent.infrastructure.ConfigurationActionHandler
import fr.lorveto.transfer.configuration.parent.infrastructure.ConfigurationNavigator
import fr.lorveto.transfer.configuration.parent.infrastructure.TransferConfigurationView
import fr.lorveto.transfer.configuration.permanent.validation.PermanentTransferValidationViewHolder
import fr.lorveto.transfer.configuration.permanent.validation.infrastructure.PermanentValidationView
import fr.lorveto.transfer.configuration.unit.ParentTransferConfigurationHolder
import fr.lorveto.transfer.validation.unit.TransferValidationViews
import fr.lorveto.transfer.validation.unit.external.infrastructure.TransferValidationView
import fr.lorveto.transfer.validation.unit.internal.infrastructure.ValidationView
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.beneficiary.BeneficiaryInfoBottomSheetDialog
import net.norvemex.mescomptes.databinding.TransferConfigurationBinding2
import net.norvemex.mescomptes.home.HomeActivity
import net.norvemex.mescomptes.home.HomeActivityResultListener
import net.norvemex.mescomptes.kyc.gsk.InteractorFactory
import net.norvemex.mescomptes.kyc.gsk.KycAwarenessAndCoercionActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.profile.internationaltransfer.settings.InternationalTransferSettingsActivity
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.accountselector.TransferAccountSelectorActivity
import net.norvemex.mescomptes.transfer.accountselector.TransferAccountSelectorActivity.Launcher.TransferMode
import net.norvemex.mescomptes.transfer.configuration.common.Refreshable
import net.norvemex.mescomptes.transfer.configuration.instant.InstantTransferConfigurationActivity
import net.norvemex.mescomptes.transfer.configuration.international.UnitInternationalTransferConfigurationActivity
import net.norvemex.mescomptes.transfer.configuration.permanent.PermanentTransferConfigurationFragment
import net.norvemex.mescomptes.transfer.configuration.unit.external.UnitExternalTransferConfigurationFragment
import net.norvemex.mescomptes.transfer.configuration.unit.internal.UnitInternalTransferConfigurationFragment
import net.norvemex.mescomptes.transfer.confirmation.permanent.PermanentTransferConfirmationActivity
import net.norvemex.mescomptes.transfer.confirmation.unit.external.UnitExternalTransferConfirmationActivity
import net.norvemex.mescomptes.transfer.confirmation.unit.internal.UnitInternalTransferConfirmationActivity

/**
 * The class implements many view and navigator interfaces so that one object answers all of them.
 * Most overrides near the end delegate to a public display or step method of this class, so a
 * behaviour change usually belongs in that method and not in the override.
 */
class TransferConfigurationFragment : PasswordVerifyingActivity(),
    DebitAccountView,
    CreditAccountView,
    TransferRouteView,
    TransferConfigurationView,
    ValidationView,
    TransferValidationView,
    PermanentValidationView,
    ConfigurationNavigator,
    ParentView,
    HomeActivityResultListener,
    CoercionScreenNavigator {

    /**
     * The binding is assigned in onCreateView. Any method that touches it before that call, or
     * after the view is gone, depends on how the viewBinding delegate handles that case.
     */
    private var binding: TransferConfigurationBinding2 by viewBinding()
    /**
     * Controller calls in this class run through runOnBackground, and binding or dialog work runs
     * through runOnMain. The lower layer may call the view interfaces from a background thread,
     * which is why the overrides switch back to main before touching views.
     */
    private val lifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.forFragment(this)
    /**
     * The same origin is passed to globalKycController.handleOrigin and to the KYC screen intent,
     * so both sides see a transfer origin.
     */
    private val kycTransferType = OriginScreen.TRANSFER

    /**
     * The controller is lateinit and read from onViewCreated onward. Any use before it is set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var controller: ConfigurationActionHandler
    lateinit var featureFlipper: FeatureFlipper
    /**
     * This handler is read in the background block started by onViewCreated, so it must be set
     * before that block runs.
     */
    lateinit var globalKycController: DefaultScreenOriginHandler
    /**
     * The launcher is set by registerAccountSelectorLauncher, and displayKyc launches through it.
     * Its result goes only to onHomeResult, never to onActivityResult.
     */
    private lateinit var kycLauncher: ActivityResultLauncher<Intent>
    /**
     * The flag is set to true by onActivityResult2 and cleared at the end of the else branch of
     * onActivityResult. It stops one account-selector result from being handled twice when
     * onActivityResult2 has already run during the super call.
     */
    private var activityResultHandled = false
    /**
     * These ids are written by the display methods but never read in this class.
     */
    private var debitAccountId: String? = null
    /**
     * The credit id is written only for internal credit accounts. displayExternalCreditAccount
     * leaves it unchanged.
     */
    private var creditAccountId: String? = null

    companion object {
        /**
         * The instance is built with no arguments, so the fragment needs no Bundle. Its
         * dependencies arrive through onViewCreated.
         */
        fun newInstance(): TransferConfigurationFragment {
            return TransferConfigurationFragment()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen comes back to the foreground, so the screen is
        // reported again each time, not just once.
        trackScreen("Virements", "Virements/nouveau virement/etape 1 initialisation")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The component's configuration receives holders wrapping this object for each view role
        // and returns a callback, which is invoked with this object at once. This step comes
        // before super.onViewCreated and before the background block below, which reads controller
        // and globalKycController.
        AppComponentHolder.component.scopeManager.get(TransferComponent3::class.java).configuration(
            AccountViews(this, this),
            TransferConfigurationHolder(this),
            ParentTransferConfigurationHolder(this),
            TransferValidationViews(this, this),
            PermanentTransferValidationViewHolder(this),
            TransferTypeNavigationHolder(this),
            CurrencyScreenHolder(this),
            GlobalSolicitationViewHolder(this),
            InteractorFactory(),
            KycRepositoryFactory()
        ).onConfigurationEvent(this)
        // super.onViewCreated runs only after the callback, so the base class sees the object with
        // its dependencies in place.
        super.onViewCreated(view, savedInstanceState)

        // The screen starts in mainFlipper child 1, the same state hideContent selects. It stays
        // there until showContent, a form-opening call or an error selects another child.
        binding.mainFlipper.displayedChild = 1

        // The validate button asks the form in the container to refresh, through
        // validateConfiguration. It does not call the controller directly.
        binding.includeSepaContainer.transferConfigurationSepaValidationButton.setOnClickListener {
            onValidateClicked(it)
        }

        // The retry button runs onNextClicked: it hides the content again and asks the controller
        // for the transfer type.
        binding.transferConfigurationRetryButton.setOnClickListener {
            onNextClicked(binding, it)
        }

        // This button resets the configuration through the controller. It does not open another
        // screen.
        binding.transferConfigurationInternationalContinueButton.setOnClickListener {
            onCancelClicked(it)
        }

        bindDebitAccountListeners()
        bindCreditAccountListeners()
        bindSwapListener()

        // Registers kycLauncher. displayKyc needs it to be set before it runs, or the lateinit
        // read fails.
        registerAccountSelectorLauncher()

        // Both calls run in one background block, in order: debit accounts load first, then the
        // KYC origin check.
        lifecycleCoroutineContextSwitcher.runOnBackground {
            controller.loadDebitAccounts()
            globalKycController.handleOrigin(kycTransferType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated binding is stored in the delegate before the root is returned, so
        // onViewCreated can read it.
        binding = TransferConfigurationBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes 592, 1664 and 2320 get their own branches. Every other code, including the
        // 0 used by the account selectors, falls to the else branch.
        when (requestCode) {
            // KYC coercion screen
            592 -> {
                // Only result code 1 turns into the full-screen transfers-inaccessible error. Any
                // other result goes to the base class.
                if (resultCode == 1)
                    displayFullScreenError(ErrorDisplayModel(resources.getString(R.string.kyc_coercion_transfers_inaccessibility)))
                else
                    super.onActivityResult(requestCode, resultCode, data)
            }

            // International transfer settings screen
            1664 ->
                lifecycleCoroutineContextSwitcher.runOnBackground { controller.loadDebitAccounts() }

            // Unit international transfer configuration screen
            2320 ->
                if (resultCode == 3939)
                    // Result 3939 asks the controller for the transfer type again. Any other
                    // result, cancel included, reopens account selection.
                    lifecycleCoroutineContextSwitcher.runOnBackground { controller.showTransferType() }
                else
                    lifecycleCoroutineContextSwitcher.runOnBackground { controller.reopenAccountSelection() }

            else -> {
                // The base class handles the result first. If that path runs onActivityResult2,
                // the flag is true and the selection is not handled a second time here.
                super.onActivityResult(requestCode, resultCode, data)
                if (!activityResultHandled) {
                    handleAccountSelection(resultCode, data)
                }
                // The flag is cleared after every result in this branch, so one handled result
                // does not suppress the next.
                activityResultHandled = false
            }
        }
    }

    override fun onActivityResult2(resultCode: Int, data: Intent) {
        // The flag is set before handling, so that onActivityResult, when it resumes after its
        // super call, skips its own handling of the same result.
        activityResultHandled = true
        handleAccountSelection(resultCode, data)
    }

    /**
     * Only RESULT_OK is acted on, and only when data carries an EXTRA_MODE. Example: RESULT_OK
     * with mode CREDIT runs controller.showAccountSelection, and mode DEBIT reloads debit
     * accounts. A cancel, a null intent or a missing mode does nothing.
     */
    private fun handleAccountSelection(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (data == null) {
                    return
                }

                // From API 33 the typed getSerializableExtra returns null when the class does not
                // match. Older APIs use the untyped call with a safe cast, which also gives null
                // for a wrong type, so both paths produce a nullable mode.
                val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra("EXTRA_MODE", TransferAccountSelectorActivity.Launcher.TransferMode::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getSerializableExtra("EXTRA_MODE") as? TransferAccountSelectorActivity.Launcher.TransferMode
                }

                // A null mode means no controller call, so a result without the extra leaves the
                // screen as it is.
                if (mode != null) {
                    lifecycleCoroutineContextSwitcher.runOnBackground {
                        if (mode == TransferAccountSelectorActivity.Launcher.TransferMode.CREDIT) {
                            controller.showAccountSelection()
                        } else if (mode == TransferAccountSelectorActivity.Launcher.TransferMode.DEBIT) {
                            controller.loadDebitAccounts()
                        }
                    }
                }
            }
        }
    }

    /**
     * The binding passed in is the same one held by the field. The view parameter is ignored.
     */
    private fun onNextClicked(view: TransferConfigurationBinding2, it: View) {
        view.mainFlipper.displayedChild = 1
        lifecycleCoroutineContextSwitcher.runOnBackground {
            controller.showTransferType()
        }
    }

    private fun onBeneficiaryInfoClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        val dialog = BeneficiaryInfoBottomSheetDialog.newInstance()
        // A null tag means the dialog cannot be found again by tag. Each click adds a new instance
        // to childFragmentManager.
        dialog.show(childFragmentManager, null)
    }

    /**
     * The validate button's loading state stops before the dialog opens. OK runs onConfirm, and
     * Cancel only dismisses, so the transfer is neither continued nor reset on cancel.
     */
    private fun showDuplicateTransferDialog(onConfirm: () -> Unit) {
        binding.includeSepaContainer.transferConfigurationSepaValidationButton.stopLoading()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.transfer_duplicate_title)
            .setMessage(R.string.transfer_duplicate_message)
            .setPositiveButton(R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun openCreditAccountSelector() {
        // Request code 0 has no branch of its own in onActivityResult, so the result reaches
        // handleAccountSelection through the else branch. The extra tells whether it was the
        // credit selector or the debit selector.
        startActivityForResult(TransferAccountSelectorActivity.createCreditIntent(requireContext()), 0, null)
    }

    private fun openDebitAccountSelector() {
        startActivityForResult(TransferAccountSelectorActivity.createDebitIntent(requireContext()), 0, null)
    }

    private fun registerAccountSelectorLauncher() {
        // The result of this contract is delivered to onHomeResult and not to onActivityResult, so
        // the KYC result reaches the screen by a separate path from the 592 branch.
        kycLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onHomeResult(it)
        }
    }

    private fun onHomeResult(it: ActivityResult) {
        // Only result code 1 (RESULT_FIRST_USER: transfers blocked) from the KYC screen acts, as
        // in onActivityResult's KYC branch.
        if (it.resultCode == 1) {
            displayFullScreenError(ErrorDisplayModel(resources.getString(R.string.kyc_coercion_transfers_inaccessibility)))
        }
    }

    private fun replaceConfigurationFragment(fragment: Fragment) {
        // The form gets this object as target, with Activity.RESULT_OK passed as the request code.
        // commitAllowingStateLoss lets the swap go through even after state is saved, at the cost
        // of the change not being restored with that state.
        fragment.setTargetFragment(this@TransferConfigurationFragment, Activity.RESULT_OK)
        // The form is placed through parentFragmentManager, so it lives beside this fragment in
        // the parent's container and not among its children. validateConfiguration, openAmount and
        // showConfirmation look it up in the same manager.
        parentFragmentManager
            .beginTransaction()
            .replace(R.id.transferConfigurationFragmentLayout, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * The container must hold a fragment that implements Refreshable. An empty container or
     * another type makes the cast throw. The button stays in its loading state until a later call
     * stops it, for example a confirmation, an error or the duplicate dialog.
     */
    private fun validateConfiguration() {
        binding.includeSepaContainer.transferConfigurationSepaValidationButton.startLoading()
        val fragment = parentFragmentManager.findFragmentById(R.id.transferConfigurationFragmentLayout) as Refreshable
        fragment.refresh()
    }

    private fun bindCreditAccountListeners() {
        binding.includeTransferAccounts.transferConfigurationCreditCardView.setOnClickListener(this::onCreditAccountClicked)
    }

    private fun bindDebitAccountListeners() {
        binding.includeTransferAccounts.transferConfigurationDebitCardView.setOnClickListener(this::onDebitAccountClicked)
    }

    /**
     * Despite the method's name, the listener opens the beneficiary info sheet when the
     * no-beneficiary layout is clicked.
     */
    private fun bindSwapListener() {
        binding.includeTransferAccounts.transferConfigurationCreditNoBeneficiaryLinearLayout.setOnClickListener(this::onBeneficiaryInfoClicked)
    }

    override fun navigateBack() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            // navigateBack selects mainFlipper child 2, the same child used by the full-screen
            // error and the no-debit-account state.
            binding.mainFlipper.displayedChild = 2
        }
    }

    override fun showDebitAccount(account: AccountDisplayModel.InternalAccountDisplayModel.DebitAccountDisplayModel) {
        lifecycleCoroutineContextSwitcher.runOnMain {
            displayDebitAccount(account)
        }
    }

    override fun showIbanAccount(account: AccountDisplayModel.ExternalAccountDisplayModel) {
        lifecycleCoroutineContextSwitcher.runOnMain {
            displayExternalCreditAccount(account)
        }
    }

    override fun showAccount(account: AccountDisplayModel.InternalAccountDisplayModel.CreditAccountDisplayModel) {
        lifecycleCoroutineContextSwitcher.runOnMain { displayInternalCreditAccount(account) }
    }

    /**
     * Sets the icon at the end of the title and brings back credit flipper child 0, so a credit
     * account shown after displayNoCreditAccount or a full-screen error replaces the no-account
     * view.
     */
    private fun setCreditAccountIcon(drawableResId: Int) {
        val accounts = binding.includeTransferAccounts
        accounts.includeTransferCredit.transferCreditAccountTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableResId, 0)
        accounts.transferConfigurationCreditViewFlipper.displayedChild = 0
    }

    private fun onDebitAccountClicked(it: View) {
        openDebitAccountSelector()
    }

    private fun onCreditAccountClicked(it: View) {
        openCreditAccountSelector()
    }

    private fun onValidateClicked(it: View) {
        validateConfiguration()
    }

    private fun onCancelClicked(it: View) {
        lifecycleCoroutineContextSwitcher.runOnBackground {
            controller.resetConfiguration()
        }
    }

    /**
     * Swaps in the unit external form with a validate label. The type flipper and mainFlipper
     * return to child 0, so the form and the button are visible.
     */
    override fun goBack() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            replaceConfigurationFragment(UnitExternalTransferConfigurationFragment.newInstance())
            binding.includeSepaContainer.transferConfigurationSepaValidationButton.setText(getString(R.string.validate))
            binding.transferConfigurationTransferTypeViewFlipper.displayedChild = 0
            binding.includeSepaContainer.transferConfigurationSepaValidationButton.visibility = View.VISIBLE
            binding.mainFlipper.displayedChild = 0
        }
    }

    /**
     * Despite its name, this method swaps in the permanent transfer form and labels the button
     * pursue, with the same flipper and visibility steps as goBack.
     */
    override fun openDebitAccountList() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            replaceConfigurationFragment(PermanentTransferConfigurationFragment.create())
            binding.includeSepaContainer.transferConfigurationSepaValidationButton.setText(getString(R.string.pursue))
            binding.transferConfigurationTransferTypeViewFlipper.displayedChild = 0
            binding.includeSepaContainer.transferConfigurationSepaValidationButton.visibility = View.VISIBLE
            binding.mainFlipper.displayedChild = 0
        }
    }

    /**
     * Removes any form from the container instead of replacing it, then selects type flipper child
     * 1. validateConfiguration would fail if it ran in this state, because the container is empty.
     */
    override fun openAmount() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            val fragmentManager = parentFragmentManager
            val fragment = fragmentManager.findFragmentById(R.id.transferConfigurationFragmentLayout)
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            binding.transferConfigurationTransferTypeViewFlipper.displayedChild = 1
            binding.mainFlipper.displayedChild = 0
        }
    }

    /**
     * Swaps in the unit internal form with a validate label. showConfirmation later tells the
     * forms apart by their class.
     */
    override fun openSummary() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            replaceConfigurationFragment(UnitInternalTransferConfigurationFragment.createFragment())
            binding.includeSepaContainer.transferConfigurationSepaValidationButton.setText(getString(R.string.validate))
            binding.transferConfigurationTransferTypeViewFlipper.displayedChild = 0
            binding.includeSepaContainer.transferConfigurationSepaValidationButton.visibility = View.VISIBLE
            binding.mainFlipper.displayedChild = 0
        }
    }

    fun displayUnitInternationalTransferScreen() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            // Request code 2320 sends this screen's result to the matching branch of
            // onActivityResult.
            startActivityForResult(
                UnitInternationalTransferConfigurationActivity.newIntent(requireContext()),
                2320
            )
        }
    }

    /**
     * The close button also runs onBackPressed, so closing leaves the screen. When activate is
     * true, a positive button opens the international settings with request code 1664, and its
     * result reloads debit accounts. When activate is false, only close is offered.
     */
    fun displayInternationalTransfersNotEnabledPopup(activate: Boolean) {
        lifecycleCoroutineContextSwitcher.runOnMain {
            binding.mainFlipper.displayedChild = 0
            val builder = AlertDialog.Builder(requireContext())
                .setTitle(R.string.international_transfer_popup_title)
                .setMessage(R.string.international_transfer_popup_message)
                .setNegativeButton(R.string.common_close) { dialog, _ ->
                    dialog.dismiss()
                    requireActivity().onBackPressed()
                }
            // The setter changes the same builder, so the branch result is discarded and
            // builder.show() still shows the positive button.
            when (activate) {
                true -> builder
                    .setPositiveButton(R.string.international_transfer_popup_activate_option) { _, _ ->
                        startActivityForResult(
                            InternationalTransferSettingsActivity.createIntent(requireContext()),
                            1664
                        )
                    }
                false -> Unit
            }
            builder.show()
        }
    }

    fun displayUnitInternalTransferConfirmation() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            binding.includeSepaContainer.transferConfigurationSepaValidationButton.stopLoading()
            val intent =
                UnitInternalTransferConfirmationActivity.createIntent(requireContext())
            startActivity(intent)
        }
    }

    /**
     * Reload runs reopenAccountSelection, the same controller call as a non-3939 result from the
     * international screen.
     */
    fun reload() {
        lifecycleCoroutineContextSwitcher.runOnBackground {
            controller.reopenAccountSelection()
        }
    }

    /**
     * Puts the message in the error view and shows credit flipper child 1 and mainFlipper child 2,
     * so the whole form is replaced by the message. It also stops the button's loading state.
     */
    fun displayFullScreenError(errorDisplayModel: ErrorDisplayModel) {
        lifecycleCoroutineContextSwitcher.runOnMain {
            binding.transferConfigurationMessage.text = errorDisplayModel.message
            binding.includeSepaContainer.transferConfigurationSepaValidationButton.stopLoading()
            binding.includeTransferAccounts.transferConfigurationCreditViewFlipper.displayedChild = 1
            binding.transferConfigurationTransferTypeViewFlipper.displayedChild = 0
            binding.mainFlipper.displayedChild = 2
        }
    }

    /**
     * Unlike displayFullScreenError, this shows a dialog over the form and returns mainFlipper and
     * the type flipper to child 0, so the user stays on the form.
     */
    fun displayError(errorDisplayModel: ErrorDisplayModel) {
        lifecycleCoroutineContextSwitcher.runOnMain {
            super.showErrorDialog(errorDisplayModel)
            binding.includeSepaContainer.transferConfigurationSepaValidationButton.stopLoading()
            binding.mainFlipper.displayedChild = 0
            binding.transferConfigurationTransferTypeViewFlipper.displayedChild = 0
        }
    }

    /**
     * Type flipper child 2 is the loading state. hideLoading brings back child 0.
     */
    fun displayFormTypeLoading() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            binding.transferConfigurationTransferTypeViewFlipper.displayedChild = 2
        }
    }

    fun displayNoDebitAccount() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            binding.mainFlipper.displayedChild = 2
        }
    }

    /**
     * Both type-selection methods make the same controller call. The controller decides which form
     * follows, through goBack, openDebitAccountList or openSummary.
     */
    fun onPermanentTransferTypeSelected() {
        lifecycleCoroutineContextSwitcher.runOnBackground {
            controller.showTransferType()
        }
    }

    fun onUnitTransferTypeSelected() {
        lifecycleCoroutineContextSwitcher.runOnBackground {
            controller.showTransferType()
        }
    }

    /**
     * Each confirmation step only asks the controller. The screen changes when the controller
     * calls back, for example through showConfirmation or a duplicate warning.
     */
    fun goToPermanentConfirmationStep() {
        lifecycleCoroutineContextSwitcher.runOnBackground {
            controller.validatePermanent()
        }
    }

    fun goToUnitExternalConfirmationStep() {
        lifecycleCoroutineContextSwitcher.runOnBackground {
            controller.enableExternalValidation()
        }
    }

    fun goToUnitInternalConfirmationStep() {
        lifecycleCoroutineContextSwitcher.runOnBackground {
            controller.enableInternalValidation()
        }
    }

    fun displayInstantTransferAvailable() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            binding.includeSepaContainer.transferConfigurationSepaValidationButton.stopLoading()
            val intent = InstantTransferConfigurationActivity.createIntent(requireContext())
            startActivity(intent)
        }
    }

    /**
     * When OK is pressed, runExternalDuplicateAction calls controller.disableExternalValidation in
     * the background.
     */
    fun displayExternalDuplicateTransferWarning() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            showDuplicateTransferDialog { runExternalDuplicateAction() }
        }
    }

    fun disableValidateButton() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            binding.includeSepaContainer.transferConfigurationSepaValidationButton.isEnabled = false
        }
    }

    fun displayGeneralError() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            super.showGenericErrorDialog()
            binding.includeSepaContainer.transferConfigurationSepaValidationButton.stopLoading()
        }
    }

    /**
     * The debit side and the form stay visible: only the credit flipper moves to its no-account
     * child 1, and mainFlipper returns to 0.
     */
    fun displayNoCreditAccount() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            binding.includeSepaContainer.transferConfigurationSepaValidationButton.stopLoading()
            binding.includeTransferAccounts.transferConfigurationCreditViewFlipper.displayedChild = 1
            binding.mainFlipper.displayedChild = 0
        }
    }

    fun enableValidateButton() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            binding.includeSepaContainer.transferConfigurationSepaValidationButton.isEnabled = true
        }
    }

    fun displayUnitExternalTransferConfirmation() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            binding.includeSepaContainer.transferConfigurationSepaValidationButton.stopLoading()
            val intent =
                UnitExternalTransferConfirmationActivity.newIntent(requireContext())
            startActivity(intent)
        }
    }

    fun displayPermanentTransferConfirmation() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            binding.includeSepaContainer.transferConfigurationSepaValidationButton.stopLoading()
            val intent = PermanentTransferConfirmationActivity.newIntent(requireContext())
            startActivity(intent)
        }
    }

    /**
     * The dialog cannot be cancelled by back or by tapping outside, so it closes only through OK,
     * which just dismisses it.
     */
    fun displaySpecificError(@StringRes title: Int, @StringRes resMessage: Int) {
        lifecycleCoroutineContextSwitcher.runOnMain {
            binding.includeSepaContainer.transferConfigurationSepaValidationButton.stopLoading()
            AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(resMessage)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
        }
    }

    fun displayInternalDuplicateTransferWarning() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            showDuplicateTransferDialog { runInternalDuplicateAction() }
        }
    }

    /**
     * The KYC screen receives this screen's origin along with the display model's priority and
     * coercion status. Its result reaches onHomeResult through kycLauncher.
     */
    fun displayKyc(displayModel: GlobalSolicitationDisplayModel) {
        lifecycleCoroutineContextSwitcher.runOnMain {
            kycLauncher.launch(
                KycAwarenessAndCoercionActivity.createIntent(
                    requireContext(),
                    displayModel.prioritySolicitation,
                    displayModel.coercitionStatus,
                    kycTransferType,
                )
            )
        }
    }


    // The lower layer's view calls (TransferRouteView, TransferConfigurationView, the unit and
    // permanent validation views, ParentView, CreditAccountView, CoercionScreenNavigator), each
    // carried out by the screen's own step above.
    override fun clearFields() = reload()

    /**
     * Progress is shown only as the loading state of the validate button. The flippers are left as
     * they are.
     */
    override fun showProgress() {
        lifecycleCoroutineContextSwitcher.runOnMain { binding.includeSepaContainer.transferConfigurationSepaValidationButton.startLoading() }
    }

    override fun hideProgress() {
        lifecycleCoroutineContextSwitcher.runOnMain { binding.includeSepaContainer.transferConfigurationSepaValidationButton.stopLoading() }
    }

    /**
     * hideContent and showContent switch mainFlipper between children 1 and 0, the states set by
     * onViewCreated and by the form-opening methods.
     */
    override fun hideContent() {
        lifecycleCoroutineContextSwitcher.runOnMain { binding.mainFlipper.displayedChild = 1 }
    }

    override fun showContent() {
        lifecycleCoroutineContextSwitcher.runOnMain { binding.mainFlipper.displayedChild = 0 }
    }

    /**
     * showLoading and hideLoading drive the type flipper, child 2 and then child 0, not
     * mainFlipper.
     */
    override fun showLoading() = displayFormTypeLoading()

    override fun hideLoading() {
        lifecycleCoroutineContextSwitcher.runOnMain { binding.transferConfigurationTransferTypeViewFlipper.displayedChild = 0 }
    }

    /**
     * The route view (asked by the permanent form when the unit type is picked) and the internal
     * and external validation views share this call: what it does follows the form shown in the
     * container.
     */
    override fun showConfirmation() {
        // Example: with the permanent form in the container, this call acts as a type change and
        // asks the controller for the transfer type again. With the unit internal form it opens
        // the internal confirmation. With any other fragment or an empty container it opens the
        // external confirmation.
        lifecycleCoroutineContextSwitcher.runOnMain {
            when (parentFragmentManager.findFragmentById(R.id.transferConfigurationFragmentLayout)) {
                is PermanentTransferConfigurationFragment -> onUnitTransferTypeSelected()
                is UnitInternalTransferConfigurationFragment -> displayUnitInternalTransferConfirmation()
                else -> displayUnitExternalTransferConfirmation()
            }
        }
    }

    // Asked by the unit forms when the permanent type is picked.
    override fun showSummary() = onPermanentTransferTypeSelected()

    override fun showSuccessScreen() = displayPermanentTransferConfirmation()

    override fun showInstantTransfer() = displayInstantTransferAvailable()

    /**
     * showSuccess and showNotAllowed only enable or disable the validate button. Neither changes
     * the flippers.
     */
    override fun showSuccess() = enableValidateButton()

    override fun showNotAllowed() = disableValidateButton()

    override fun showError(error: ErrorDisplayModel) = displayError(error)

    /**
     * A confirmation error uses the full-screen error, while showError keeps the form and opens a
     * dialog.
     */
    override fun showConfirmationError(error: ErrorDisplayModel) = displayFullScreenError(error)

    override fun showErrorDetails(titleId: Int, errorMessageId: Int) = displaySpecificError(titleId, errorMessageId)

    // The access check's answers (DeviceLayoutPresenter): international transfers not enabled for
    // the chosen beneficiary, or enabled (the international form).
    override fun setTabletMode(isTable: Boolean) = displayInternationalTransfersNotEnabledPopup(isTable)

    /**
     * Opens the international form for result code 2320, whose result is handled in
     * onActivityResult.
     */
    override fun resetView() = displayUnitInternationalTransferScreen()

    /**
     * The KYC screen opens through kycLauncher, so its result skips onActivityResult and reaches
     * onHomeResult.
     */
    override fun navigate(displayModel: GlobalSolicitationDisplayModel) = displayKyc(displayModel)

    /**
     * Dismissing the KYC screen has no effect on this screen, because continueWithoutKYC does
     * nothing.
     */
    override fun dismissScreen() = continueWithoutKYC()

    private fun displayDebitAccount(accountModel: DebitAccountDisplayModel) {
        debitAccountId = accountModel.accountId
        binding.includeTransferAccounts.includeTransferDebit.apply {
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, accountModel.titleDrawable, 0)
            customView.bind(accountModel.accountName,
                accountModel.formattedIban,
                accountModel.balance,
                accountModel.futureBalance,
                accountId = accountModel.accountId)
            // The debit card stays clickable only when the user has more than one debit account.
            // With a single account, the click listener bound in onViewCreated never fires.
            layout.isClickable = accountModel.hasSeveralAccounts
        }
    }

    private fun displayInternalCreditAccount(accountModel: CreditAccountDisplayModel) {
        creditAccountId = accountModel.accountId
        setCreditAccountIcon(accountModel.titleDrawable)
        binding.includeTransferAccounts.includeTransferCredit.transferCreditAccountDetailCustomView.apply {
            bind(
                accountName = accountModel.accountName,
                accountNumber = accountModel.formattedIban,
                balance = accountModel.balance,
                futureBalance = accountModel.futureBalance,
                accountId = accountModel.accountId
            )
        }
    }

    /**
     * An external account has no balance or future balance, so only the name, IBAN and id are
     * bound.
     */
    private fun displayExternalCreditAccount(accountModel: ExternalAccountDisplayModel) {
        setCreditAccountIcon(accountModel.titleDrawable)
        binding.includeTransferAccounts.includeTransferCredit.transferCreditAccountDetailCustomView.apply {
            bind(
                accountName = accountModel.accountName,
                accountNumber = accountModel.formattedIban,
                accountId = accountModel.accountId
            )
        }
    }

    private fun continueWithoutKYC() {
        // Intentionally empty.
    }

    private fun runInternalDuplicateAction() {
        lifecycleCoroutineContextSwitcher.runOnBackground {
            controller.disableInternalValidation()
        }
    }

    private fun runExternalDuplicateAction() {
        lifecycleCoroutineContextSwitcher.runOnBackground {
            controller.disableExternalValidation()
        }
    }

    private fun onViewCreatedThird() {
        controller.showTransferType()
    }

    private fun onViewCreatedButton() {
        controller.loadDebitAccounts()
        globalKycController.handleOrigin(kycTransferType)
    }

    /**
     * The when covers both TransferMode values, and exhaustive makes a missing branch fail at
     * compile time if the enum grows. The controller is called on the caller's thread, not through
     * runOnBackground.
     */
    fun refreshAccounts(mode: TransferMode) {
        when (mode) {
            TransferMode.DEBIT -> controller.loadDebitAccounts()
            TransferMode.CREDIT -> controller.showAccountSelection()
        }.exhaustive
    }
}
