/*
 * Shows one keypass operation and lets the user validate it, cancel it, reload it or leave.
 * onCreate injects the presenter and a view holder, puts this activity in the holder and asks the
 * presenter to load the transaction id from the intent. Button clicks and the password check
 * result become presenter calls (load, showDetails, validate, cancel). The presenter answers
 * through showDone, showFailure, showCancelConfirmation or close, which switch ViewFlipper pages
 * or end the screen. The holder is cleared in onDestroy.
 */
package net.norvemex.mescomptes.keypass.operations.detail

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.airbnb.lottie.LottieAnimationView
import fr.lorveto.android.common.keypass.operations.detail.KeypassOperationDetailPresenter
import fr.lorveto.android.common.keypass.operations.detail.KeypassOperationDetailView
import fr.lorveto.shared.android.util.IntentExtras
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ViewIds
import net.norvemex.mescomptes.authentication.verifypassword.VerifyPasswordActivity
import net.norvemex.mescomptes.main.AppComponent
import javax.inject.Inject

internal class KeypassOperationDetailActivity : GreenActivity(), KeypassOperationDetailView {

    companion object {
        private const val EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID"
        private const val EXTRA_ACTIVATION = "extra_activation"

        /**
         * The bundle goes in twice: as one nested extra under EXTRA_ACTIVATION, which
         * onDoneClicked returns to the caller, and merged into the top-level extras. A null id is
         * accepted here, but transactionId reads it with requireStringExtra.
         */
        fun createIntent(context: Context, transactionId: String?, data: Bundle = Bundle()): Intent =
                Intent(context, KeypassOperationDetailActivity::class.java)
                        .putExtra(EXTRA_TRANSACTION_ID, transactionId)
                        .putExtra(EXTRA_ACTIVATION, data)
                        .putExtras(data)
    }

    /**
     * Read lazily on first use, which is the load call in onCreate, so the intent must hold the id
     * by then.
     */
    val transactionId: String by lazy { IntentExtras.requireStringExtra(intent, EXTRA_TRANSACTION_ID) }
    @Inject
    internal lateinit var controller: KeypassOperationDetailPresenter
    @Inject
    internal lateinit var decorator: com.elnovex.executordecorator.ValueHolder<KeypassOperationDetailView>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller and decorator are set before any
        // other step uses them.
        RecommendationsView.builder().appComponent(AppComponent.AppComponentHolder.get()).build().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_keypass_operation_detail)
        setupToolbar(findViewById<Toolbar>(ViewIds.toolbar))
        decorator.setValue(this)
        bindButtons()
        // The loading page (child 3) stays visible until showDone or showFailure switches the
        // page.
        showLoading()
        controller.load(transactionId)
    }

    override fun onDestroy() {
        decorator.setValue(null)
        super.onDestroy()
    }

    /**
     * Each button is bound to a function reference whose View argument is ignored.
     */
    fun bindButtons() {
        findViewById<Button>(ViewIds.detailsButton).setOnClickListener(::onDetailsClicked)
        findViewById<Button>(ViewIds.retryButton).setOnClickListener(::onRetryClicked)
        findViewById<Button>(ViewIds.doneButton).setOnClickListener(::onDoneClicked)
        findViewById<Button>(ViewIds.validateButton).setOnClickListener(::onValidateClicked)
    }

    private fun onDetailsClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
        controller.showDetails()
    }

    /**
     * Retry repeats the onCreate steps for the same id: loading page first, then a new load.
     */
    private fun onRetryClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
        showLoading()
        controller.load(transactionId)
    }

    /**
     * Returns RESULT_OK with the nested bundle from createIntent; if the intent has no such extra,
     * the result extra is null.
     */
    private fun onDoneClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
        setResult(Activity.RESULT_OK, Intent()
                .putExtra(EXTRA_ACTIVATION, intent.getBundleExtra(EXTRA_ACTIVATION)))
        finish()
    }

    private fun onValidateClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
        // The password check result comes back in onActivityResult under request code 1887
        startActivityForResult(VerifyPasswordActivity.createIntent(this, transactionId = transactionId), 1887)
    }

    /**
     * Positive choice of the cancel dialog: show the loading page, send the cancel request, then
     * close the dialog.
     */
    private fun onCancelConfirmed(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        showLoading()
        controller.cancel(transactionId)
        dialog.dismiss()
    }

    private fun onCancelDismissed(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        dialog.dismiss()
    }

    /**
     * Flipper pages are 1 done, 2 failure and 3 loading, so these indices must match the child
     * order in the layout.
     */
    override fun showDone() {
        findViewById<ViewFlipper>(ViewIds.viewFlipper).displayedChild = 1
        findViewById<LottieAnimationView>(ViewIds.animationView).w()
    }

    override fun showFailure() {
        findViewById<ViewFlipper>(ViewIds.viewFlipper).displayedChild = 2
    }

    fun showLoading() {
        findViewById<ViewFlipper>(ViewIds.viewFlipper).displayedChild = 3
    }

    /**
     * Lets the presenter reach the base class refresh through the view interface.
     */
    override fun callBaseRefresh() = super.refresh()

    /**
     * The positive button carries the validate label and confirms the cancel; the negative button
     * only closes the dialog.
     */
    override fun showCancelConfirmation() {
        AlertDialog.Builder(this)
                .setTitle(R.string.keypass_operation_cancel_confirmation_title)
                .setMessage(R.string.keypass_operation_cancel_confirmation_message)
                .setPositiveButton(R.string.keypass_operation_validate) { dialog, which -> onCancelConfirmed(dialog, which) }
                .setNegativeButton(R.string.keypass_operation_cancel) { dialog, which -> onCancelDismissed(dialog, which) }
                .create()
                .show()
    }

    override fun close() = finish()

    /**
     * Only a successful result for request 1887 starts validation; any other code or result goes
     * to the superclass. Missing token extras become empty strings, so validate is still called
     * when data is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1887 && resultCode == Activity.RESULT_OK) {
            val token = data?.getStringExtra("extra_token_password") ?: ""
            val tokenSignature = data?.getStringExtra("extra_token_password_signature") ?: ""
            showLoading()

            controller.validate(transactionId, token, tokenSignature)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
