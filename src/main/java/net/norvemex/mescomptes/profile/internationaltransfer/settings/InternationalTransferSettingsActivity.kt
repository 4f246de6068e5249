/*
 * Lets the user switch international transfers on or off, with changes confirmed through a KeyPass
 * flow. The injected presenter reports back through ActivationView: setButtonsEnabled sets the
 * switch, and showActivated or showActivatedOnOtherDevice start one of two KeyPass activities
 * through result launchers. The dialogs send the user to KeyPass enrolment or the KeyPass home.
 * The view flipper toggles between child 1, shown while waiting, and child 0 after hideLoader. The
 * transaction id is kept across recreation because the KeyPass result can arrive after the
 * activity was rebuilt, and the result handlers pass it to presenter.checkTransaction.
 */
package net.norvemex.mescomptes.profile.internationaltransfer.settings

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.res.stringResource
import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.ActivationPresenter
import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.ActivationView
import fr.lorveto.android.common.push.PushToggle
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionKoReason
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.InternationalTransferSettingsBinding
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteResultContract
import net.norvemex.mescomptes.keypassrewrite.KeypassValidationResult
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.confirmation.KeypassRewriteTransactionConfirmationOkScreen
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.KeypassRewriteTransactionKoScreen
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.profile.internationaltransfer.settings.strongauthentication.InternationalTransferSettingsKeypassPendingActivity
import net.norvemex.mescomptes.profile.internationaltransfer.settings.strongauthentication.KeypassGlobalErrorActivity
import net.norvemex.mescomptes.profile.internationaltransfer.settings.strongauthentication.KeypassTimeoutErrorActivity

class InternationalTransferSettingsActivity : GreenActivity(), ActivationView {

    @Inject
    lateinit var presenter: ActivationPresenter
    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<ActivationView>

    @Inject
    lateinit var pushNotificationAnalyzer: PushToggle

    /**
     * This is set in startKeypassV2Activity and restored from the saved instance state; reading it
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var idTransaction: String

    private lateinit var keypassPendingLauncher : ActivityResultLauncher<Intent>
    private lateinit var keypassRewriteLauncher : ActivityResultLauncher<Intent>
    private lateinit var binding: InternationalTransferSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        InternationalTransferSettingsComponent.builder()
            .mainComponent(AppComponentHolder.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        // Restored before the launchers are registered, so a result delivered after recreation can
        // still read the id.
        savedInstanceState?.getString(KEY_ID_TRANSACTION)?.let { idTransaction = it }

        binding = InternationalTransferSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)

        // Launchers must be registered during creation, before the activity is started, as the
        // AndroidX result API requires.
        registerResultLaunchers()

        viewDecorator.setValue(this)
        // Child 1 stays displayed until hideLoader switches to child 0.
        binding.viewFlipper.displayedChild = 1

        presenter.initialize()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guarded because the id is only set once a KeyPass V2 flow has started; reading it
        // earlier would throw.
        if (::idTransaction.isInitialized) {
            outState.putString(KEY_ID_TRANSACTION, idTransaction)
        }
    }

    override fun onDestroy() {
        viewDecorator.setValue(null)
        super.onDestroy()
    }

    override fun showActivatedOnOtherDevice(idTransaction: String) {
        startKeypassActivity(idTransaction)
    }

    override fun showActivated(idTransaction: String) {
        startKeypassV2Activity(idTransaction)
    }

    override fun showPollTimeout() {
        hideLoader()
        showDialog()
    }

    override fun showNotActivated() {
        AlertDialog.Builder(this)
                .setMessage(R.string.keypass_not_accessible)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, this::openKeypassNotEnrolled)
                .show()
    }

    override fun setButtonsEnabled(checked: Boolean) {
        //avoid switch listeners to be called reset view to older state
        binding.includeSettings.internationTransferEnableSwitch.setOnCheckedChangeListener(null)
        binding.includeSettings.internationTransferEnableSwitch.isChecked = checked
        // The method reference lets user toggles reach onToggleChanged again after the
        // programmatic change.
        binding.includeSettings.internationTransferEnableSwitch.setOnCheckedChangeListener(this::onToggleChanged)
    }

    override fun showOldNotActivated() {
        AlertDialog.Builder(this)
                .setMessage(R.string.keypass_not_accessible)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, this::openKeypassHome)
                .show()
    }

    override fun resetView() {
        startActivity(KeypassGlobalErrorActivity.createIntent(this))
    }

    private fun openKeypassHome(dialog: DialogInterface?, which: Int) {
        startActivity(KeyPassFragmentActivity.newHomeIntent(this))
    }

    private fun openKeypassNotEnrolled(dialog: DialogInterface?, which: Int) {
        startActivity(KeypassRewriteNotEnrolledActivity.buildIntent(this))
    }

    private fun startKeypassActivity(idTransaction: String) {
        // Passes the switch's current checked state along with the transaction id to the pending
        // screen.
        keypassPendingLauncher.launch(
            InternationalTransferSettingsKeypassPendingActivity.buildIntent(
                this,
                idTransaction,
                binding.includeSettings.internationTransferEnableSwitch.isChecked
            )
        )
    }

    private fun startKeypassV2Activity(idTransaction: String) {
        // Stored before launching so the result handlers and onSaveInstanceState can use it.
        this.idTransaction = idTransaction
        keypassRewriteLauncher.launch(KeypassRewriteBaseActivity.buildIntent(this, idTransaction))
    }

    private fun onKeypassActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            // Only hides the waiting view; the switch keeps the state the user chose.
            100 -> hideLoader()
            500 -> {
                startActivity(KeypassGlobalErrorActivity.createIntent(this))
                // The error screen is opened and the switch is still reverted on this screen.
                onKeypassFailed()
            }
            400 -> {
                startActivity(KeypassTimeoutErrorActivity.createIntent(this))
                onKeypassFailed()
            }
            // Reverts the switch without opening an error screen. Any code not listed throws
            // IllegalStateException.
            3654 -> onKeypassFailed()
            else -> throw IllegalStateException()
        }
    }

    private fun onKeypassRewriteResult(result : KeypassValidationResult) {
        // Runs for every rewrite result, before the outcome is checked.
        pushNotificationAnalyzer.enable()
        if (result.isFromNewKeypass2022) {
            onTransactionResult(result.activityResult.resultCode)
        } else {
            onKeypassResult(result.activityResult.resultCode, result.activityResult.data)
        }
    }

    public override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    /**
     * Both parameters are ignored; the switch state is read again in submitCheckedState.
     */
    private fun onToggleChanged(buttonView: CompoundButton, isChecked: Boolean) {
        binding.viewFlipper.displayedChild = 1
        submitCheckedState()
    }

    private fun submitCheckedState() {
        // Called from the change listener, so isChecked is already the new value.
        presenter.refreshStatus(binding.includeSettings.internationTransferEnableSwitch.isChecked)
    }

    private fun registerResultLaunchers(){
        keypassPendingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onKeypassActivityResult)
        keypassRewriteLauncher = registerForActivityResult(KeypassRewriteResultContract()) { result ->
            onKeypassRewriteResult(result)
        }
    }

    private fun onKeypassFailed() {
        hideLoader()
        // Flips the switch back without firing the listener. Example: the user turned it on
        // (checked true), then a failure sets it to false.
        setButtonsEnabled(!binding.includeSettings.internationTransferEnableSwitch.isChecked)
    }

    private fun onKeypassResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_CANCELED || data == null) {
            // Replaces the layout with a Compose refusal screen; its terminate button finishes the
            // activity.
            setContent {
                KeypassRewriteTransactionKoScreen(
                    koReason =
                        when (resultCode == RESULT_CANCELED) {
                            true -> TransactionKoReason.CANCELED
                            false -> TransactionKoReason.TECHNICAL_ERROR
                        },
                    onTerminateClicked = { finish() }
                )
            }
        }
         else {
            setContent {
                KeypassRewriteTransactionConfirmationOkScreen(
                    titleText = stringResource(R.string.digital_key_success_title),
                    onTerminateClicked = { finish() }
                )
            }
            // The binding still exposes the switch state after setContent replaced the displayed
            // content.
            presenter.checkTransaction(binding.includeSettings.internationTransferEnableSwitch.isChecked, idTransaction)
        }
    }

    private fun onTransactionResult(resultCode: Int) {
        // Only RESULT_OK confirms the transaction; the activity finishes whatever the code.
        if(resultCode == RESULT_OK){
            presenter.checkTransaction(binding.includeSettings.internationTransferEnableSwitch.isChecked, idTransaction)
        }
        finish()
    }

    override fun hideLoader() {
        binding.viewFlipper.displayedChild = 0
    }

    companion object {
        /**
         * Bundle key under which idTransaction is saved and restored.
         */
        private const val KEY_ID_TRANSACTION = "idTransaction"

        /**
         * Exposed as a static method for Java callers.
         */
        @JvmStatic
        fun createIntent(context: Context) =
                Intent(context, InternationalTransferSettingsActivity::class.java)
    }

}
