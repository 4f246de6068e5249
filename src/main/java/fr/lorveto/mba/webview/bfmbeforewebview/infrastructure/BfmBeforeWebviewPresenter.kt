/*
 * Turns initialisation outcomes into view calls: it shows an error built from a string resource,
 * opens a URL built from the endpoint resolver and baseUrl, or closes the screen.
 */
package fr.lorveto.mba.webview.bfmbeforewebview.infrastructure

import android.content.res.Resources
import fr.lorveto.mba.MbaResources
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel

class BfmBeforeWebviewPresenter(
    var view: BfmBeforeWebviewView,
    var resources: Resources,
    val baseUrl: String,
    val endPointStore: EndpointResolver
) {

    fun showAlreadyEnrolledError() {
        view.showError(ErrorDisplayModel(resources.getString(MbaResources.resourceId)))
    }

    fun openBfmWebview() {
        // The resolver combines the MBA web view endpoint with baseUrl, and the resulting URI is
        // handed to the view as a string.
        val url = endPointStore.buildEndpointUri(ServiceEndpoint.URL_WEBVIEW_MBA, baseUrl).toString()
        view.openUrl(url)
    }

    fun dismiss() {
        view.close()
    }

}
