/*
 * Declares one injection method that fills the @Inject fields of a WebViewAuroreMatmutActivity.
 */
package net.norvemex.mescomptes.aurore.webview

interface WebViewInjector {
	fun inject(presenter: WebViewAuroreMatmutActivity)
}
