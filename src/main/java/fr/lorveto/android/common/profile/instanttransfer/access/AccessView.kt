package fr.lorveto.android.common.profile.instanttransfer.access

import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * Interface to display Access state to user
 */
interface AccessView {
    /**
     * Shows an [error] to user
     */
    fun showError(error: ErrorDisplayModel)

    /**
     * Called when access is granted
     */
    fun onAccessGranted()
}
