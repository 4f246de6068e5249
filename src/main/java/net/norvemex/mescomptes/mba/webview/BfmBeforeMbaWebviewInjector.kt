/*
 * Declares the injection target for BfmBeforeMbaWebviewActivity's component.
 */
package net.norvemex.mescomptes.mba.webview

interface BfmBeforeMbaWebviewInjector {
    fun inject(activity: BfmBeforeMbaWebviewActivity)
}
