/*
 * Runs the waiting screen for adding a beneficiary while a strong-authentication validation is in
 * progress. It injects a StrongAuthenticationFacade, calls it on a background coroutine, and
 * reacts to the facade's callbacks on the main thread. onCreate first fetches the username. It
 * then validates the passed transaction, or checks the configuration when no transaction id was
 * given. Each facade callback either shows the username or finishes the screen with its own result
 * code. Back and up navigation ask for confirmation before cancelling the validation, and
 * onDestroy cancels it as well.
 */
package net.norvemex.mescomptes.beneficiary.waiting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import fr.lorveto.beneficiaries.add.ConfirmationViewHolder
import fr.lorveto.beneficiaries.add.StrongAuthenticationFlowViewHolder
import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationConfirmationView
import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationFacade
import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationWaitingView
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionKoReason
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.beneficiary.BeneficiaryConfirmationActivity
import net.norvemex.mescomptes.beneficiary.BeneficiaryComponent
import net.norvemex.mescomptes.databinding.AddBeneficiaryWaitingBinding
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.KeypassRewriteTransactionKoActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class AddBeneficiaryWaitingActivity :
    GreenActivity(),
    StrongAuthenticationWaitingView,
    StrongAuthenticationConfirmationView {

    /**
     * createDefaultIntent adds no extras, so transactionId reads as null and onCreate takes the
     * checkConfiguration branch without ever reading beneficiaryId.
     */
    companion object IntentFactory {

        fun createDefaultIntent(context: Context): Intent =
            Intent(context, AddBeneficiaryWaitingActivity::class.java)

        /**
         * A null transactionId is stored as a null extra, and getStringExtra then returns null,
         * which leads to the same checkConfiguration path as the default intent.
         */
        fun createIntent(context: Context, transactionId: String?, beneficiaryId: String): Intent =
            Intent(context, AddBeneficiaryWaitingActivity::class.java).apply {
                putExtra("#PARAM001", transactionId)
                putExtra("#PARAM002", beneficiaryId)
            }
    }

    /**
     * Assigned by the injection in onCreate, so every background call that uses it, including the
     * one in onDestroy, depends on that injection having already run.
     */
    lateinit var controller: StrongAuthenticationFacade

    /**
     * Created during construction with the activity itself, so every runOnMain and runOnBackground
     * call below is tied to this activity.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    private lateinit var binding: AddBeneficiaryWaitingBinding

    private val transactionId by lazy { intent.getStringExtra("#PARAM001") }
    /**
     * Being lazy, this is read only inside the validateTransaction branch, so intents without this
     * extra never trigger the lookup.
     */
    private val beneficiaryId by lazy { intent.requireStringExtra("#PARAM002") }

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the controller before the activity is created
        AppComponentHolder.component.scopeManager.get(BeneficiaryComponent::class.java)
            .waitingComponent(StrongAuthenticationFlowViewHolder(this), ConfirmationViewHolder(this))
            .inject(this)
        super.onCreate(savedInstanceState)

        binding = AddBeneficiaryWaitingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)

        trackScreen("Virements", "Virements/beneficiaires/activation de beneficiaire/5 min pour valider avec la cle digitale")

        // The username is fetched and then either validated or checked, in that order, within one
        // background block.
        coroutineSwitcher.runOnBackground {
            controller.fetchUsername()

            transactionId?.let {
                controller.validateTransaction(
                    transactionId = it,
                    beneficiaryId = beneficiaryId,
                )
            } ?: run {
                controller.checkConfiguration()
            }
        }

        // The close button ends the screen with result code 100, the same code that
        // displayConfirmation uses.
        binding.keypassConfirmation.closeButton.setOnClickListener { finishWithResult(100) }

        binding.keypassPendingBody.operationTypeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.keypass_template_default))

        // The Activity Result API requires registration before the activity reaches STARTED, which
        // is why this happens inside onCreate.
        registerResultLauncher()
    }

    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    private fun registerResultLauncher() {
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Only these two codes are handled; any other result, such as RESULT_OK, leaves this
        // screen open.
        when (result.resultCode) {
            Activity.RESULT_CANCELED -> {
                // If no data comes back, or it carries no KEY_KO_REASON extra, the reason falls
                // back to CANCELED. For example, a plain cancel opens the KO screen with CANCELED
                // and then finishes with 3654.
                val koReason = result.data?.let { data ->
                    val reason = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getSerializableExtra("KEY_KO_REASON", TransactionKoReason::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getSerializableExtra("KEY_KO_REASON") as? TransactionKoReason
                    }
                    reason
                } ?: TransactionKoReason.CANCELED
                startActivity(KeypassRewriteTransactionKoActivity.createIntent(this, koReason))
                finishWithResult(3654)
            }

            Activity.RESULT_FIRST_USER -> {
                finishWithResult(3654)
            }
        }
    }

    override fun onDestroy() {
        // Cancellation is queued on the background on every destroy, including after a successful
        // finish.
        coroutineSwitcher.runOnBackground {
            controller.cancelValidation()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                showCancelDialog()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        trackScreen("Virements", "Virements/activation ajout beneficiaire/validation externe cle digitale")
    }

    /**
     * payByLink is not used; every confirmation opens the same confirmation screen.
     */
    override fun displayConfirmation(payByLink: Boolean) {
        coroutineSwitcher.runOnMain {
            trackScreen("Virements", "Virements/beneficiaires/ajout de beneficiaire/confirmation ajout de beneficiaire")
            startActivity(BeneficiaryConfirmationActivity.createIntent(this@AddBeneficiaryWaitingActivity))
            finishWithResult(100)
        }
    }

    private fun showCancelDialog() {
        // The dialog is built through runOnMain, so it is shown on the main thread.
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(this@AddBeneficiaryWaitingActivity)
                .setTitle(R.string.keypass_operation_cancel_confirmation_title)
                .setMessage(R.string.keypass_operation_cancel_confirmation_message)
                .setPositiveButton(R.string.keypass_operation_validate) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // Confirming only asks the facade to cancel; the screen stays open until a
                    // facade callback finishes it.
                    coroutineSwitcher.runOnBackground {
                        controller.cancelValidation()
                    }
                }
                .setNegativeButton(R.string.keypass_operation_cancel) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .create()
                .show()
        }
    }

    /**
     * A connection error ends the screen with result code 500.
     */
    override fun showConnectionError() {
        coroutineSwitcher.runOnMain {
            finishWithResult(500)
        }
    }

    override fun showUsername(userName: String) {
        coroutineSwitcher.runOnMain {
            binding.keypassPendingBody.userNameNoOperation.text = userName
        }
    }

    override fun onBackPressed() {
        showCancelDialog()
    }

    /**
     * showWaiting finishes with 3654, the same code used for both handled activity results.
     */
    override fun showWaiting() {
        coroutineSwitcher.runOnMain {
            finishWithResult(3654)
        }
    }

    /**
     * A timeout ends the screen with result code 400.
     */
    override fun showTimeout() {
        coroutineSwitcher.runOnMain {
            finishWithResult(400)
        }
    }
}
