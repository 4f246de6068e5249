/*
 * Maps a URL loaded in the arbitration web view to a WebViewAction. Only e-consent pages whose URL
 * has an id-pcc value give GoToContractSignature; every other URL, including null, gives NoAction.
 */
package net.norvemex.mescomptes.conseilbpf.arbitration.webview

import android.net.Uri
import net.norvemex.mescomptes.conseilbpf.arbitration.webview.WebViewAction.GoToContractSignature
import net.norvemex.mescomptes.conseilbpf.arbitration.webview.WebViewAction.NoAction

internal class ArbitrationUrlParser {

    fun parseAction(url: Uri?) : WebViewAction {
        return if (url != null) {
            if (isEconsentUrl(url)) extractContractId(url)
                ?.let { GoToContractSignature(it) }
                ?: NoAction
            else NoAction
        }
        else NoAction
    }

    /**
     * matches tests the whole string, which is why both patterns start and end with ".*".
     */
    private fun isEconsentUrl(url: Uri): Boolean =
        url.toString().matches(Regex(".*/fr/espace-prive/mes-outils/dematerialisation/e-consentement.*")) ||
        url.toString().matches(Regex(".*/fr/secure/mes-outils/dematerialisation/e-consentement.*"))

    private fun extractContractId(url: Uri): String? =
        CONTRACT_ID_PATTERN.find(url.toString())?.groupValues?.get(1)

    private companion object {

        // The lazy group stops at the first & or at the end, so "...?id-pcc=A12&x=1" yields "A12".
        val CONTRACT_ID_PATTERN = Regex("id-pcc=(.*?)($|&)")

    }

}
