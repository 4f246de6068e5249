/*
 * Defines the callbacks PrehomeMenuPresenter uses to refresh the menu, open a URL and show errors.
 */
package net.norvemex.mescomptes.authentication.prehome.better

import fr.lorveto.shared.error.ErrorDisplayModel

interface PrehomeView {

    fun invalidateOptionsMenu2()
    fun openUrl(url: String)

    fun showError3(error: ErrorDisplayModel)
}
