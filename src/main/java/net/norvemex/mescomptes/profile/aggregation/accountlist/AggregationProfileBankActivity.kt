/*
 * Shows the accounts of one aggregated bank, whose id comes from the launching intent, and lets
 * the user rename, show or hide, re-authenticate or delete them. onCreate reads the id, injects
 * the presenter and rename controller, then builds the layout. onStart calls load, which runs the
 * presenter in the background. The presenter answers through the AccountListView callbacks, and
 * each callback switches back to the main thread before touching views. The root view flipper
 * shows child 1 while a request runs, child 0 once accounts arrive and child 2 on error.
 */
package net.norvemex.mescomptes.profile.aggregation.accountlist

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionPresenter
import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfileAccountDisplayModel
import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfileBankDisplayModel
import fr.lorveto.aggregation.infrastructure.android.profile.accountlist.AccountListPresenter
import fr.lorveto.aggregation.infrastructure.android.profile.accountlist.AccountListPresenterFactory
import fr.lorveto.aggregation.infrastructure.android.profile.accountlist.AccountListView
import fr.lorveto.aggregation.infrastructure.android.profile.accountlist.AccountViewHolder
import fr.lorveto.aggregation.infrastructure.android.profile.accountlist.AggregationViewHolder
import fr.lorveto.android.common.ErrorViewController
import fr.lorveto.android.common.account.name.ModifyAccountNameViewController
import fr.lorveto.aggregationrepository.AggregationModule
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.AccountModule
import net.norvemex.mescomptes.aggregation.AggregationComponent
import net.norvemex.mescomptes.databinding.AggregationProfileBankBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.profile.aggregation.updatepassword.AggregationProfileUpdatePasswordActivity

/**
 * Acts as the presenter's view, the rename controller's listener and the listener for every
 * account row.
 */
class AggregationProfileBankActivity : GreenActivity(), AccountListView, ModifyAccountNameViewController.Listener, AccountViewHolder.Listener {

    /**
     * Set by the component's inject call in onCreate; the presenter is only called from background
     * blocks.
     */
    @Inject
    lateinit var presenter: AccountListPresenter

    @Inject
    lateinit var modifyAccountNameViewController: ModifyAccountNameViewController

    private lateinit var binding: AggregationProfileBankBinding
    /**
     * Read first in onCreate from a required extra, because the injected modules depend on it.
     */
    private lateinit var bankId: String
    lateinit var errorViewController: ErrorViewController
    /**
     * Created with the activity itself, so background and main blocks are scheduled against this
     * activity's lifecycle.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bank id must be known before injection, since it decides whether the bank is
        // external.
        bankId = intent.requireStringExtra(PARAM_BANK_ID)
        val isExternalBank = ConnectionPresenter.isInternalBank(bankId).not()

        // Injection runs before super.onCreate, so the injected fields are already set when any
        // superclass setup runs.
        AppComponentHolder.getComponent().scopeManager.get(AggregationComponent::class.java).profileAccountListComponent(
            AccountListPresenterFactory(this),
            AccountModule(this, isExternalBank),
            AggregationModule(isExternalBank)
        )
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = AggregationProfileBankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)

        // The retry button reruns load, which flips back to child 1 and asks the presenter again.
        errorViewController = ErrorViewController.create(binding.errorFrame).apply {
            setTryAgainListener {
                onRetryClicked(it)
            }
        }

        // This only fills and reveals the password panel; it does not change the flipper's child.
        showErrorFromIntent()

        analyticsWrapper.trackScreen("Parametres", "Parametres/comptes agreges/banque agrege")
    }

    override fun onStart() {
        super.onStart()
        // Loading in onStart rather than onCreate refreshes the list each time the screen becomes
        // visible again, for example after returning from the password screen.
        load()
    }

    private fun load() {
        binding.rootViewFlipper.displayedChild = 1
        coroutineSwitcher.runOnBackground {
            presenter.loadAccounts(bankId)
        }
    }

    /**
     * Closing the dialog also finishes the activity, so this screen never stays open behind it.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        coroutineSwitcher.runOnMain {
            super.dismissDialog(dialog)
            finish()
        }
    }

    /**
     * The controller is attached on the main thread first, and only then refreshed in the
     * background.
     */
    override fun onUpdateNameRequested(id: String) {
        coroutineSwitcher.runOnMain {
            analyticsWrapper.trackScreen("Comptes et cartes", "Parametres/comptes agreges/banque agrege/modifier libelle")
            modifyAccountNameViewController.attach(this@AggregationProfileBankActivity, id, this@AggregationProfileBankActivity)
            coroutineSwitcher.runOnBackground {
                modifyAccountNameViewController.refresh()
            }
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            trackError(errorDisplayModel)
            errorViewController.showError(errorDisplayModel)
            // Child 2 is the error frame filled by the error controller just above.
            binding.rootViewFlipper.displayedChild = 2
        }
    }

    override fun onDisplayToggled(id: String, displayed: Boolean) {
        coroutineSwitcher.runOnBackground {
            // The presenter receives the inverse of the flag: displayed = true leads to
            // setAccountVisibility(id, false).
            presenter.setAccountVisibility(id, displayed.not())
        }
    }

    override fun onRenamed(accountName: String) {
        coroutineSwitcher.runOnMain {
            // Any rename reloads the whole list instead of patching one row.
            load()
        }
    }

    override fun showEmptyState() {
        coroutineSwitcher.runOnMain {
            // Uses the superclass dialog; dismissing it goes through dismissDialog and finishes
            // the activity.
            super.showDialog()
        }
    }
    override fun onAccountHidden() {
        coroutineSwitcher.runOnMain {
            // Called after a bank has been hidden, so the screen leaves as if Back were pressed.
            onBackPressed()
        }
    }

    override fun showAccounts(displayModel: AggregationProfileBankDisplayModel) {
        coroutineSwitcher.runOnMain {
            val accountsLayout = binding.updatePasswordExternalAccount.accountsLayout
            // Clearing first keeps repeated loads from piling up rows; rows are added in model
            // order, then one aggregation row at the end.
            accountsLayout.removeAllViews()
            displayModel.accounts.forEach {
                val view = createAccountView(it)
                accountsLayout.addView(view)
            }

            accountsLayout.addView(AggregationViewHolder.create(accountsLayout, BankAccountListActionListener(this@AggregationProfileBankActivity)).bind())

            setTitle(displayModel.title)
            binding.rootViewFlipper.displayedChild = 0
        }
    }

    private fun createAccountView(account: AggregationProfileAccountDisplayModel): View {
        val parent = binding.updatePasswordExternalAccount.accountsLayout
        // Each row gets this activity as its listener, so toggles reach onDisplayToggled.
        val holder = AccountViewHolder.create(parent, this)
        return holder.bind(account)
    }

    private fun deleteBank() {
        trackButton("Valider suppression compte agrege")
        binding.rootViewFlipper.displayedChild = 1
        coroutineSwitcher.runOnBackground {
            // Deletion hides the whole bank by its id, not a single account; the result arrives
            // via onAccountHidden or showError.
            presenter.hideAccount(bankId)
        }
    }

    private fun showErrorFromIntent() {
        // The sync error is checked first: if both flags are set, only the sync error panel
        // appears.
        when {
            intent.getBooleanExtra(PARAM_SHOW_SYNC_ERROR, false) -> {
                showErrorView(R.string.aggregation_sync_error_title, R.string.aggregation_sync_error_message)
            }
            intent.getBooleanExtra(PARAM_SHOW_EXPIRED_PASSWORD, false) -> {
                showErrorView(R.string.aggregation_expired_password_title, R.string.aggregation_expired_password_message)
            }
        }
    }

    private fun showErrorView(@StringRes title: Int, @StringRes message: Int) {
        with(binding.updatePasswordExternalAccount) {
            aggregateTitleTextView.text = getString(title)
            aggregateMessageTextView.text = getString(message)
            // The panel is made visible here and never hidden again elsewhere in this class.
            aggregateWrongCodeLayout.visibility = View.VISIBLE
            updatePasswordButton.setOnClickListener {
                onUpdatePasswordClicked(it)
            }
        }
    }

    private fun onUpdatePasswordClicked(view: View) {
        val intent = AggregationProfileUpdatePasswordActivity.createIntent(this, bankId)
        startActivity(intent)
    }

    private fun onRetryClicked(view: View) {
        load()
    }

    /**
     * Holds the activity so the aggregation row's actions can open the password screen or the
     * delete dialog.
     */
    class BankAccountListActionListener(val activity: AggregationProfileBankActivity) : AggregationViewHolder.Listener {
        override fun onUpdateAggregation() {
            // Builds the intent from the activity's base context with the same bank id.
            activity.startActivity(AggregationProfileUpdatePasswordActivity.createIntent(activity.baseContext, activity.bankId))
        }

        override fun onDeleteAggregation() {
            activity.showDeleteAccountDialog()
        }
    }

    private fun showDeleteAccountDialog() {
        analyticsWrapper.trackScreen("Parametres", "Parametres/comptes agreges/banque agrege/supprimer compte")
        // Only the positive button leads to deleteBank; the negative button has no listener and
        // just closes the dialog.
        AlertDialog.Builder(this)
            .setPositiveButton(R.string.validate, this::onDeleteConfirmed)
            .setNegativeButton(R.string.cancel, null)
            .setTitle(R.string.aggreg_delete_account)
            .setMessage(R.string.aggreg_delete_account_pop_up_info)
            .show()
    }

    private fun onDeleteConfirmed(dialogInterface: DialogInterface, i: Int) {
        deleteBank()
    }

    companion object {

        /**
         * The extra keys are private, so callers must build intents through the factory methods
         * below.
         */
        private const val PARAM_BANK_ID = "PARAM#2219"
        private const val PARAM_SHOW_SYNC_ERROR = "PARAM#388"
        private const val PARAM_SHOW_EXPIRED_PASSWORD = "PARAM#389"

        /**
         * Base intent carrying only the bank id; the other two factories add one flag each.
         */
        @JvmStatic
        fun newIntent(context: Context, id: String): Intent =
            Intent(context, AggregationProfileBankActivity::class.java).apply {
                putExtra(PARAM_BANK_ID, id)
            }

        @JvmStatic
        fun newSyncErrorIntent(context: Context, id: String): Intent =
            newIntent(context, id).apply {
                putExtra(PARAM_SHOW_SYNC_ERROR, true)
            }

        /**
         * Adds the expired-password flag; showErrorFromIntent ignores it when the sync flag is
         * also set.
         */
        @JvmStatic
        fun newPasswordExpiredIntent(context: Context, id: String): Intent =
            newIntent(context, id).apply {
                putExtra(PARAM_SHOW_EXPIRED_PASSWORD, true)
            }
    }
}
