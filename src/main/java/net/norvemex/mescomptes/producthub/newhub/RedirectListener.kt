/*
 * Callback for the redirect button of a basic banner, which receives the bound display model and
 * the clicked view.
 */
package net.norvemex.mescomptes.producthub.newhub

import android.view.View
import fr.lorveto.hubproduct.newhub.presenter.SlideShowDisplayModel

interface RedirectListener {
    fun onRedirectClick(displayModel: SlideShowDisplayModel, view: View)
}
