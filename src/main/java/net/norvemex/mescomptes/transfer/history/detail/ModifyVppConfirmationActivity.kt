/*
 * Shows a read-only confirmation screen after a periodic transfer has been changed. newIntent
 * copies the amount, periodicity, next and last payment, label and transfer reference from a
 * ModifyVppViewModel into intent extras under plain string keys. onCreate reads them back with the
 * same keys into a reused layout, so a key changed on one side only leaves its field empty. It
 * also stamps the current time, makes the finish button close the screen and hides the share
 * button and the fee and transfer-date rows.
 */
package net.norvemex.mescomptes.transfer.history.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.core.base.BaseActivity
import bank.core.domain.model.transfer.history.detail.ModifyVppViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.view.LoadingButton
import org.jetbrains.anko.intentFor
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class ModifyVppConfirmationActivity : BaseActivity() {

    companion object {
        /**
         * The transfer reference must be set before this is called, or it throws
         * IllegalStateException. The other values are passed as they are, even if null.
         */
        @JvmStatic fun newIntent(context: Context, viewModel: ModifyVppViewModel) = context.intentFor<ModifyVppConfirmationActivity>(
            "amount" to viewModel.amount,
            "periodicity" to viewModel.periodicity,
            "nextPayment" to viewModel.nextPayment,
            "lastPayment" to viewModel.lastPayment,
            "label" to viewModel.label,
            "transferReference" to (viewModel.transferReference ?: throw IllegalStateException())
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_step3)

        findViewById<TextView>(R.id.screen_title).setText(R.string.transfer_step3_permanent_confirmation_message)
        // The save time is taken when the screen is created, not from the intent. The pattern
        // gives a two-digit day, month and year, then the literal "à" and a 24-hour time.
        findViewById<TextView>(R.id.textviewSaveDate).setText(LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yy à HH:mm")))
        // getStringExtra returns null when an extra is absent, which leaves the field empty.
        findViewById<TextView>(R.id.transferStep3NextDate).setText(intent.getStringExtra("nextPayment"))
        findViewById<TextView>(R.id.transferStep3Periodicity).setText(intent.getStringExtra("periodicity"))
        findViewById<TextView>(R.id.transferStep3LastTerm).setText(intent.getStringExtra("lastPayment"))
        findViewById<TextView>(R.id.textviewSum).setText(intent.getStringExtra("amount"))
        findViewById<TextView>(R.id.textviewReason).setText(intent.getStringExtra("label"))
        findViewById<TextView>(R.id.textviewBankReference).setText(intent.getStringExtra("transferReference"))

        findViewById<LoadingButton>(R.id.button_finish).setOnClickListener {
            finish()
        }

        // These views belong to the shared layout. GONE removes them and the space they would
        // take.
        listOf<View>(
            findViewById<Button>(R.id.button_share),
            findViewById<LinearLayout>(R.id.feeLayout),
            findViewById<LinearLayout>(R.id.feeAmountLayout),
            findViewById<LinearLayout>(R.id.transferDateLayout)
        ).forEach { it.visibility = View.GONE }
    }
}
