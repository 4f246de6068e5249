/*
 * Callback taking R3cWebViewDelegateActivity, invoked from its onCreate before viewModel is used.
 */
package net.norvemex.mescomptes.authentication.prehome.better.endcontract

interface WebViewDelegateListener {

    fun onWebViewDelegateSelected(activity: R3cWebViewDelegateActivity)
}
