/*
 * Quick-access outcomes: open it, ask for a phone number update, set availability, or show an
 * error.
 */
package fr.lorveto.transfer.beneficiary.list.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface PayLibQuickAccessView {

    fun showQuickAccess()

    fun showPhoneNumberUpdate()

    fun showQuickAccessEnabled(enabled: Boolean)

    fun showQuickAccessError(error: ErrorDisplayModel)
}
