/*
 * Declares the callback that takes a WebviewCampusServicesActivity; that activity calls it before
 * super.onCreate.
 */
package net.norvemex.mescomptes.producthub.webview

/**
 * Listener for CampusServices.
 */
interface CampusServicesListener {

    fun onCampusServicesReady(activity: WebviewCampusServicesActivity)
}
