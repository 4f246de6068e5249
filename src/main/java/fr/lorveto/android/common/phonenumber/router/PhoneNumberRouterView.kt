/*
 * Screens the router presenter can ask for, one per status group, plus error display.
 */
package fr.lorveto.android.common.phonenumber.router

import fr.lorveto.shared.error.ErrorDisplayModel

interface PhoneNumberRouterView {
    fun showBlockedWhenUpdated()
    fun showUpdate()
    fun showNoPhoneNumber()
    fun showError(errorDisplayModel: ErrorDisplayModel)
    fun showLegacyUpdate()
    fun showNotActive()
    fun showPending()
}
