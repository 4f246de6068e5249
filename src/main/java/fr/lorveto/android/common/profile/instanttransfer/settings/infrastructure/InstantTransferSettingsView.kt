/*
 * Display callbacks the settings presenter drives: the loaded status, a confirmed update, or an
 * error.
 */
package fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface InstantTransferSettingsView {
    fun showInstantTransferStatus(activated: Boolean)
    fun showUpdateSuccess()
    fun showError(error: ErrorDisplayModel)

}
