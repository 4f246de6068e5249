/*
 * Runs the pending step of a keypass contract signature as a PendingContractView backed by an
 * injected PendingContractController. onCreate builds a component around a PendingViewHolder
 * wrapping this activity and injects the controller. It then, on a background context, calls
 * refreshPending and afterwards deletePendingContract with the id from the "idGCC" extra. The view
 * callbacks switch to the main context. The empty, error and loading callbacks each finish with
 * their own code (500, 100, 400), while showUser only sets the user name. Closing from the toolbar
 * asks for confirmation before finishing with 3654.
 */
package net.norvemex.mescomptes.demat.waitingcontract.pending

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import fr.lorveto.android.common.demat.waitingcontracts.contract.pending.PendingContractController
import fr.lorveto.android.common.demat.waitingcontracts.contract.pending.PendingContractView
import fr.lorveto.android.common.demat.waitingcontracts.contract.pending.PendingViewHolder
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.KeypassContractSignPendingBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class KeypassContractSignPendingActivity : GreenActivity(), PendingContractView {

    lateinit var binding: KeypassContractSignPendingBinding

    /**
     * Read lazily inside the background block, after the launching intent is attached; the key
     * matches the one createIntent writes.
     */
    val contractId by lazy { intent.requireStringExtra("idGCC") }

    /**
     * Created during construction with this activity. Every callback and the dialog use it to
     * choose between background and main contexts.
     */
    val contextSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    /**
     * Field injection requires a non-private lateinit var; it is set by the inject call at the
     * start of onCreate.
     */
    @Inject
    lateinit var controller: PendingContractController

    override fun onCreate(savedInstanceState: Bundle?) {
        // The controller must be injected before the activity is created
        PendingContractComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .setPendingModule(PendingViewHolder(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = KeypassContractSignPendingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.includeToolbar.toolbar)

        // Both calls run in one block in this order, so deletePendingContract starts only after
        // refreshPending returns.
        contextSwitcher.runOnBackground {
            controller.refreshPending()
            controller.deletePendingContract(contractId)
        }

        binding.includeDetail.operationTypeImage.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.keypass_template_cross_validation)
        )
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)

        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close_white_24dp))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                displayOperationCancelMessage()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showEmptyState() {
        contextSwitcher.runOnMain {
            finishWithResult(500)
        }
    }

    override fun showError() {
        contextSwitcher.runOnMain {
            finishWithResult(100)
        }
    }

    /**
     * Even the loading state finishes the screen, here with 400, so any state report other than
     * showUser ends the activity.
     */
    override fun showLoading() {
        contextSwitcher.runOnMain {
            finishWithResult(400)
        }
    }

    override fun showUser(userName: String) {
        contextSwitcher.runOnMain {
            binding.includeDetail.userNameNoOperation.text = userName
        }
    }

    /**
     * Callbacks reach this through runOnMain; setResult precedes finish so the code is delivered.
     */
    fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    /**
     * Only the positive button finishes (with 3654); the negative one just dismisses and leaves
     * the screen open. Unlike the two error screens, onBackPressed is not overridden here.
     */
    fun displayOperationCancelMessage() {
        contextSwitcher.runOnMain {
            // The qualified this gives the dialog the activity as its context from inside the
            // lambda.
            AlertDialog.Builder(this@KeypassContractSignPendingActivity)
                .setTitle(R.string.keypass_operation_cancel_confirmation_title)
                .setMessage(R.string.keypass_operation_cancel_confirmation_message)
                .setPositiveButton(R.string.keypass_operation_validate) { dialog, _ ->
                    dialog.dismiss()
                    finishWithResult(3654)
                }
                .setNegativeButton(R.string.keypass_operation_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

    companion object {

        fun createIntent(context: Context, contractID: String?): Intent =
            Intent(context, KeypassContractSignPendingActivity::class.java)
                .putExtra("idGCC", contractID)
    }
}
