/*
 * Turns interactor outcomes into view calls. It either shows a warning built from a string
 * resource with the user's name, or closes the view.
 */
package fr.lorveto.navigation.connecteduser.infrastructure

import android.content.res.Resources
import fr.lorveto.navigation.NavigationResources

class ConnectedUserPresenter(
    private val view: ConnectedUserView,
    private val resources: Resources
) {

    fun showWarning(name: String) {
        // The name fills the format argument of the string resource.
        view.showWarningMessage(resources.getString(NavigationResources.resourceId, name))
    }

    fun dismiss() {
        view.close()
    }
}
