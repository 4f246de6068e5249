/*
 * Screen operations the presenter drives: show an error, open a URL, close.
 */
package fr.lorveto.mba.webview.bfmbeforewebview.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface BfmBeforeWebviewView {

    fun showError(error: ErrorDisplayModel)
    fun openUrl(url: String)
    fun close()

}
