/*
 * Screen contract for the specifications screen: hiding the loader, listing service items, and
 * reporting a specifications-specific or a general error.
 */
package net.norvemex.mescomptes.lifeinsurance.specifications

import fr.lorveto.android.common.ui.displaymodel.ServiceDisplayItem
import fr.lorveto.shared.error.ErrorDisplayModel

interface SpecificationsView {

    fun hideLoading()
    fun showDisplayModels(viewItems: List<ServiceDisplayItem>)
    fun showSpecificationsError(error: ErrorDisplayModel)
    fun showError(error: ErrorDisplayModel)
}
