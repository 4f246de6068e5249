/*
 * Declares the injection entry point for a TestWebViewFragment's dependencies.
 */
package net.norvemex.mescomptes.webview.test

interface TestViewInjector {
    fun inject(webView: TestWebViewFragment)
}
