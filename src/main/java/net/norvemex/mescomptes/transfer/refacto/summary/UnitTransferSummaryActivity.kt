/*
 * Shows the result of a finished transfer. The TransferSummary passed in the launching intent
 * fills five text fields. Both the finish button and the back key send the user to the home
 * screen's transfer section, passing the value returned by TransferCache.clearCache(null).
 */
package net.norvemex.mescomptes.transfer.refacto.summary

import android.content.Context
import android.os.Bundle
import client.android.main.BaseActivity
import client.android.main.home.HomeSection
import client.android.main.transfer.TransferCache
import feature.bank.transfer.summary.model.TransferSummary
import kotlinx.android.synthetic.main.activity_transfer_summary.*
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.home.HomeActivity
import org.jetbrains.anko.intentFor

class UnitTransferSummaryActivity : BaseActivity() {
    companion object {
        private const val ARGS_SUMMARY = "ARGS_SUMMARY"

        fun createIntent(context: Context, summary: TransferSummary) = context.intentFor<UnitTransferSummaryActivity>(
            ARGS_SUMMARY to summary
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_transfer_summary)

        // A missing extra, or one that is not a TransferSummary, becomes null through the safe
        // cast. The fields then keep their layout defaults instead of the screen crashing.
        val summary = (intent?.getSerializableExtra(ARGS_SUMMARY) as? TransferSummary)

        if (summary != null) {
            includeTransferSummaryInfoAmountTextView.text = summary.amount
            includeTransferSummaryInfoDateTextView.text = summary.date
            includeTransferSummaryInfoExecutionDateTextView.text = summary.executionDate
            includeTransferSummaryInfoReasonTextView.text = summary.reason
            includeTransferSummaryInfoReferenceTextView.text = summary.reference
        }

        transferSummaryFinishButton.setOnClickListener {
            navigateToHome()
        }
    }

    private fun navigateToHome() {
        // clearCache(null) is an argument here, so it runs before HomeActivity.start builds the
        // intent that is then started.
        startActivity(HomeActivity.start(this, HomeSection.TRANSFER, TransferCache.clearCache(null)))
    }

    /**
     * Super is not called, so the default finish never runs; back behaves exactly like the finish
     * button.
     */
    override fun onBackPressed() {
        navigateToHome()
    }
}
