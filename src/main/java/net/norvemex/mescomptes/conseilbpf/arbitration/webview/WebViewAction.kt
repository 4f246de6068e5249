/*
 * Possible results of parsing a web-view URL: open a signature, or nothing.
 */
package net.norvemex.mescomptes.conseilbpf.arbitration.webview

sealed class WebViewAction {

    data class GoToContractSignature(
        val contractId: String
    ) : WebViewAction()

    object NoAction : WebViewAction()

}
