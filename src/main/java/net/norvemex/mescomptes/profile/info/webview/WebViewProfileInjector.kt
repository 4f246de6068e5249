package net.norvemex.mescomptes.profile.info.webview

/**
 * Injection entry point for the profile activity.
 */
interface WebViewProfileInjector {

    fun inject(profileActivity: WebViewProfileActivity)
}
