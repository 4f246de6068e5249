/*
 * Declares a single inject method that receives a ProfileWebViewController instance.
 */
package net.norvemex.mescomptes.profile.info.webview

interface ControllerInjector {
    fun inject(controller: ProfileWebViewController)
}
