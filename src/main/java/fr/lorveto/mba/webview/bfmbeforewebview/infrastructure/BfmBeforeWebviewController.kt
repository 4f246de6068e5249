/*
 * Screen shown before the web view; start() hands control straight to the interactor's
 * initialisation check.
 */
package fr.lorveto.mba.webview.bfmbeforewebview.infrastructure

import fr.lorveto.mba.webview.bfmbeforewebview.interactor.BfmBeforeWebviewInteractor

class BfmBeforeWebviewController(val interactor: BfmBeforeWebviewInteractor) {

    fun start() {
        interactor.dispatchInitialisationStatus()
    }
}
