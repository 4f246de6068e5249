/*
 * Maps a URL to a RedirectAction from its signature path and its id-pcc value.
 */
package net.norvemex.mescomptes.profile.info.webview

import android.net.Uri

class RedirectUrlMatcher {
    fun resolveAction(url: Uri?): RedirectAction {
        if (url == null) return RedirectAction.NoRedirect
        return when {
            url.isSignatureUrl() -> url.extractContractId()?.let { RedirectAction.GoToContractSignature(it) }
                ?: RedirectAction.NoRedirect
            else -> RedirectAction.NoRedirect
        }
    }

    private fun Uri.isSignatureUrl() =
        this.toString().matches(Regex(".*aiguillage-wspl/redirect/econsentement-view.*"))

    private fun Uri.extractContractId() = ID_PCC_PATTERN.find(this.toString())?.groupValues?.get(1)

    companion object {
        // The lazy group stops at the first & or at the end, so "…?id-pcc=A1&x=2" gives "A1",
        // while "…id-pcc=&" gives an empty id that still counts as a redirect.
        val ID_PCC_PATTERN = Regex("id-pcc=(.*?)($|&)")
    }
}
