/*
 * Callbacks a banner row uses to report a click on its action, with the target URL, or on its
 * close button, along with the clicked view.
 */
package net.norvemex.mescomptes.aurore.list

import android.view.View
import fr.lorveto.celebrus.insurance.infrastructure.CelebrusInsuranceBannerViewModel
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

interface CelebrusAccountWidgetListener {
    fun onButtonClicked(url: String, endpoint: ServiceEndpoint? = null, banner: CelebrusInsuranceBannerViewModel, view:View)
    fun onCloseButtonClicked(banner: CelebrusInsuranceBannerViewModel, view:View)
}
