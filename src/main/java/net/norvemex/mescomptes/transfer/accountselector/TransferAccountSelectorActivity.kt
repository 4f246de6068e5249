/*
 * Screen where the user picks the debit or credit account for a new transfer; the mode comes from
 * the intent built by the Launcher factories. onCreate builds the transfer component from
 * ManagersProvider, injects three controllers, and closes the screen at once if no component is
 * available. onStart clears the list and asks the account controller, on a background coroutine,
 * to refresh debit accounts or load credit accounts. The controllers answer through the view
 * interfaces this class implements, and each answer switches to the main thread before touching
 * the view flipper, the adapter or a dialog. Tapping an account stores its id and row view, and
 * showNoAccountsMessage later hands these back as the activity result with a shared-element
 * transition.
 */
package net.norvemex.mescomptes.transfer.accountselector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.SharedElementCallback
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.beneficiaries.keypass.KeyPassScreen
import fr.lorveto.beneficiaries.keypass.infrastructure.KeyPassController
import fr.lorveto.beneficiaries.keypass.infrastructure.KeyPassView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireSerializableExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.transfer.configuration.accountselector.AccountSelectorHolder
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountListItem
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountSelectorController
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountSelectorView
import fr.lorveto.transfer.configuration.paylib.PaylibFromAccountSelectorViewHolder
import fr.lorveto.transfer.configuration.paylib.infrastructure.PaylibConfigurationController
import fr.lorveto.transfer.configuration.paylib.infrastructure.PaylibConfigurationView
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.beneficiary.AddBeneficiaryDialogFragment
import net.norvemex.mescomptes.databinding.TransferAccountSelectorBinding
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.paylib.activation.PaylibActivity
import net.norvemex.mescomptes.profile.internationaltransfer.settings.InternationalTransferSettingsActivity
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.accountselector.TransferAccountSelectorActivity.Launcher.TransferMode
import net.norvemex.mescomptes.transfer.beneficiary.detail.BeneficiaryDetailActivity

class TransferAccountSelectorActivity : GreenActivity(),
        AccountSelectorView,
        KeyPassView,
        PaylibConfigurationView,
        AccountSelectorAdapter.Listener {

    /**
     * Created with this activity. Every controller call below goes through runOnBackground, and
     * every view update goes through runOnMain.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component receives holders built on this activity, which serve as the account
        // selector, key pass and Paylib views.
        val component = viewModel
                ?.accountSelector(
                        AccountSelectorHolder(this),
                        KeyPassScreen(this),
                        PaylibFromAccountSelectorViewHolder(this))
        // Nothing to inject from: close the screen.
        if (component == null) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        // Injection runs before super.onCreate, so the @Inject fields are already set when the
        // superclass setup runs.
        component.inject(this)
        super.onCreate(savedInstanceState)

        // Mode must be read before updateTitle and the later load(), because both branch on it.
        mode = intent.requireSerializableExtra(ARGS_MODE)
        binding = TransferAccountSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        updateTitle()
        setupOnClickListener()
    }

    override fun onStart() {
        super.onStart()
        // viewModel is null only when onCreate has already finished the screen. Otherwise every
        // start reloads, so coming back from another screen refreshes the list.
        if (viewModel != null) load()
        trackScreen("Virements",
                "Virements/nouveau virement/" +
                        if (mode == TransferMode.CREDIT) "compte a crediter"
                        else "compte a debiter")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result with this request code reloads the accounts whatever its result code. Any other
        // result goes to the superclass.
        if (requestCode == REQUEST_CODE_PAYLIB_FROM_ADD_BENEFICIARY) load()
        else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Finishing after the transition lets the shared-element return animation play instead of
        // a plain close.
        supportFinishAfterTransition()
    }

    private fun updateTitle() {
        // The adapter is created here, inside onCreate, so it exists before load() in onStart
        // clears it and the callbacks fill it.
        setupRecyclerView()
        supportPostponeEnterTransition()
        when (mode) {
            TransferMode.DEBIT -> setTitle(R.string.transfer_debit_title)
            TransferMode.CREDIT -> setTitle(R.string.transfer_credit_title)
        }
    }

    private fun load() {
        // Child 1 is the loading state. Clearing pairs with the show* callbacks, which only call
        // addItems, so each load starts from an empty list.
        binding.accountSelectorViewFlipper.displayedChild = 1
        adapter.clearItems()
        coroutineSwitcher.runOnBackground {
            when (mode) {
                TransferMode.DEBIT -> controller.refreshAccounts()
                TransferMode.CREDIT -> controller.loadAccounts()
            }
        }
    }

    private fun setupOnClickListener() {
        binding.keypassNotEnabled.goToKeypassButton.setOnClickListener {
            onNewKeypassClicked(it)
        }
        binding.addBeneficiaryCard.cardView.setOnClickListener {
            onAddBeneficiaryClicked(it)
        }
    }

    private fun setupRecyclerView() {
        adapter = AccountSelectorAdapter(this)
        binding.transferCreditRecyclerView.adapter = adapter
        binding.transferCreditRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun setupToolbar() {
        setupToolbar(binding.toolbar.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
    }

    private fun onNewKeypassClicked(view: View) {
        // The feature flag decides which key pass enrolment screen opens; both are started from
        // the base context.
        if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
            startActivity(KeypassRewriteNotEnrolledActivity.buildIntent(baseContext))
        } else {
            startActivity(KeyPassFragmentActivity.newHomeIntent(baseContext))
        }
    }

    private fun onAddBeneficiaryClicked(view: View) {
        // Only starts the check. If strong authentication is needed, the controller calls back
        // showStrongAuthentication, which opens the add-beneficiary dialog.
        coroutineSwitcher.runOnBackground { addBeneficiaryController.startAuthenticationCheck() }
    }

    private fun showAddBeneficiaryDialog() {
        AddBeneficiaryDialogFragment.newInstance().show(supportFragmentManager, null)
    }

    override fun onAccountClicked(accountId: String, transitionView: View) {
        // Both values are kept for showNoAccountsMessage, which returns the id and maps the row
        // view as the shared element.
        accountIdForTransition = accountId
        this.transitionView = transitionView
        when (mode) {
            TransferMode.DEBIT -> coroutineSwitcher.runOnBackground { controller.onDebitAccountSelected(accountId) }
            TransferMode.CREDIT -> {
                // Only credit selection switches to the loading child here; debit selection leaves
                // the list on screen while the controller works.
                binding.accountSelectorViewFlipper.displayedChild = 1
                coroutineSwitcher.runOnBackground { controller.onCreditAccountSelected(accountId) }
            }
        }
    }

    override fun onPaylibClicked() {
        coroutineSwitcher.runOnBackground {
            paylibFromAccountSelectorController.start()
        }
    }

    override fun setDeviceRestricted(deviceRestricted: Boolean) {
        coroutineSwitcher.runOnMain {
            val builder = AlertDialog.Builder(this@TransferAccountSelectorActivity)
                    .setTitle(R.string.international_transfer_popup_title)
                    .setMessage(R.string.international_transfer_popup_message)
                    .setNegativeButton(R.string.common_close) { dialog, _ ->
                        dialog.dismiss()
                    }

            // The dialog always has a close button. The button that opens international transfer
            // settings is added only when the device is restricted.
            if (deviceRestricted) {
                builder.setPositiveButton(R.string.international_transfer_popup_activate_option) { _, _ ->
                    startActivity(InternationalTransferSettingsActivity.createIntent(this@TransferAccountSelectorActivity))
                }
            }

            // The flipper goes back to the content child first, so the dialog never opens over the
            // loading state.
            binding.accountSelectorViewFlipper.displayedChild = 0
            builder.show()
        }
    }

    override fun displayLoading() {
        // Child 1 is the loading state.
        coroutineSwitcher.runOnMain { binding.accountSelectorViewFlipper.displayedChild = 1 }
    }

    override fun showPaylibNotActivated() {
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(this@TransferAccountSelectorActivity)
                    .setMessage(R.string.keypass_not_accessible)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
        }
    }

    override fun showStrongAuthentication() {
        coroutineSwitcher.runOnMain {
            showAddBeneficiaryDialog()
        }
    }

    override fun showNoAccountsMessage() {
        coroutineSwitcher.runOnMain {
            // The caller receives the selected account id and the mode under these extra keys.
            // With the mode, one result handler can tell a debit choice from a credit one.
            val resultIntent = Intent().putExtra(EXTRA_ACCOUNT_ID_FOR_TRANSITION, accountIdForTransition)
            setResult(RESULT_OK, resultIntent.putExtra(EXTRA_MODE, mode))
            setEnterSharedElementCallback(object : SharedElementCallback() {
                // Maps the first shared-element name to the row that was tapped, so the return
                // transition animates from that row.
                override fun onMapSharedElements(names: List<String>, sharedElements: MutableMap<String, View>) {
                    sharedElements[names[0]] = transitionView
                }
            })
            // Finishes after the result and callback are set, so the transition sees the mapped
            // view.
            supportFinishAfterTransition()
        }
    }

    override fun showDebitAccounts(viewModels: List<AccountListItem.InternalAccountViewModel>) {
        coroutineSwitcher.runOnMain {
            // The list fills before the flipper switches away from loading, so the content child
            // never shows empty in between.
            adapter.addItems(viewModels)
            binding.accountSelectorViewFlipper.displayedChild = 0
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.accountSelectorViewFlipper.displayedChild = 0
            showErrorDialog(errorDisplayModel)
        }
    }

    override fun showNoCreditAccounts() {
        coroutineSwitcher.runOnMain {
            showDialog()
        }
    }

    override fun showExternalAccounts(viewModels: List<AccountListItem>) {
        coroutineSwitcher.runOnMain {
            adapter.addItems(viewModels)
            binding.accountSelectorViewFlipper.displayedChild = 0
            // The beneficiary-list screen is tracked only when external accounts are shown, not
            // for internal debit or credit lists.
            trackScreen("Virements", "Virements/beneficiaires/liste des beneficiaires")
        }
    }

    override fun showPaylibForm() {
        coroutineSwitcher.runOnMain {
            startActivity(PaylibActivity.createIntent(this@TransferAccountSelectorActivity, true))
        }
    }

    override fun showAuthenticationMeans() {
        coroutineSwitcher.runOnMain {
            // Child 2 is shown here and in displayAddNewBeneficiaryButKeypassNotEnabled. It is
            // neither the list (0) nor loading (1).
            binding.accountSelectorViewFlipper.displayedChild = 2
        }
    }

    /**
     * Not an interface override; it is public and shows the same child 2 as
     * showAuthenticationMeans.
     */
    fun displayAddNewBeneficiaryButKeypassNotEnabled() {
        coroutineSwitcher.runOnMain {
            binding.accountSelectorViewFlipper.displayedChild = 2
        }
    }

    override fun showCreditAccounts(viewModels: List<AccountListItem>) {
        coroutineSwitcher.runOnMain {
            adapter.addItems(viewModels)
            binding.accountSelectorViewFlipper.displayedChild = 0
        }
    }

    override fun showBeneficiaryDetails(beneficiaryId: String) {
        coroutineSwitcher.runOnMain {
            startActivity(BeneficiaryDetailActivity.createIntent(this@TransferAccountSelectorActivity,
                    beneficiaryId))
        }
    }

    override fun setFrenchLabels(frenchLabels: Boolean) {
        coroutineSwitcher.runOnMain {
            // A button event is tracked only when labels are not French; the true case does
            // nothing.
            if (!frenchLabels) trackButton("Virements - choix compte a crediter etranger")
        }
    }

    @Inject
    lateinit var controller: AccountSelectorController

    @Inject
    lateinit var addBeneficiaryController: KeyPassController

    @Inject
    lateinit var paylibFromAccountSelectorController: PaylibConfigurationController

    /**
     * Resolved lazily on first access in onCreate. A null component makes onCreate finish the
     * activity and makes onStart skip loading.
     */
    private val viewModel: TransferComponent3? by lazy {
        ManagersProvider.create(this)
                .getComponent(TransferComponent3::class.java)
    }

    private lateinit var adapter: AccountSelectorAdapter
    private lateinit var mode: TransferMode
    private lateinit var accountIdForTransition: String
    private lateinit var transitionView: View

    private lateinit var binding: TransferAccountSelectorBinding

    /**
     * onCreate reads ARGS_MODE back, so intents built with these factories always carry the mode
     * the screen needs.
     */
    companion object Launcher {
        private const val ARGS_MODE = "ARGS_MODE"
        private const val EXTRA_ACCOUNT_ID_FOR_TRANSITION = "EXTRA_ACCOUNT_ID_FOR_TRANSITION"
        private const val EXTRA_MODE = "EXTRA_MODE"
        /**
         * Compared in onActivityResult to choose a reload over the default handling.
         */
        private const val REQUEST_CODE_PAYLIB_FROM_ADD_BENEFICIARY = 1664

        fun createCreditIntent(context: Context): Intent =
                Intent(context, TransferAccountSelectorActivity::class.java)
                        .putExtra(ARGS_MODE, TransferMode.CREDIT)

        fun createDebitIntent(context: Context): Intent =
                Intent(context, TransferAccountSelectorActivity::class.java)
                        .putExtra(ARGS_MODE, TransferMode.DEBIT)

        /**
         * DEBIT makes load() call refreshAccounts and CREDIT makes it call loadAccounts. The same
         * value also picks the title, the tracking label and the click behaviour.
         */
        enum class TransferMode {
            DEBIT,
            CREDIT
        }
    }
}
