/*
 * Opens the waiting-contract summary screen for the contract id carried by a GoToContractSignature
 * action, using the context given at construction.
 */
package net.norvemex.mescomptes.conseilbpf.arbitration.webview

import android.content.Context
import net.norvemex.mescomptes.conseilbpf.arbitration.webview.WebViewAction.GoToContractSignature
import net.norvemex.mescomptes.demat.waitingcontract.summary.WaitingContractSummaryActivity

internal class ContractSignatureNavigator(
    private val context: Context,
) {

    fun openContractSignature(goToContractSignature: GoToContractSignature) {
        val intent = WaitingContractSummaryActivity.newIntent(context, goToContractSignature.contractId)
        context.startActivity(intent)
    }

}
