/*
 * Lists the screen callbacks the presenter uses: loader and button control, one display per
 * activation state, poll timeout, errors and reset.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface ActivationView {

    fun resetView()

    fun hideLoader()

    fun showPollTimeout()

    fun setButtonsEnabled(buttonsEnabled: Boolean)

    fun showActivatedOnOtherDevice(label: String)

    fun showActivated(label: String)

    fun showNotActivated()

    fun showError(errorModel: ErrorDisplayModel)

    fun showOldNotActivated()
}
