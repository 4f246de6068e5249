/*
 * Opens the waiting-contract summary screen for a contract-signature redirect, starting
 * WaitingContractSummaryActivity from the stored context with the redirect's contract id.
 */
package net.norvemex.mescomptes.profile.info.webview

import android.content.Context
import net.norvemex.mescomptes.demat.waitingcontract.summary.WaitingContractSummaryActivity

class ContractSignatureNavigator(
    private val context: Context,
) {
    fun openContractSignature(goToContractSignature: RedirectAction.GoToContractSignature) {
        context.startActivity(
            WaitingContractSummaryActivity.newIntent(
                context,
                goToContractSignature.contractId
            )
        )
    }
}
