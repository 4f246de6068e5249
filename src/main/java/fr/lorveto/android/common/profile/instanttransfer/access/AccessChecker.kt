package fr.lorveto.android.common.profile.instanttransfer.access

/**
 * Interface to check access state.
 */
interface AccessChecker {
    /**
     * Check if instant transfer access can be done or not.
     * [AccessView.onAccessGranted] or [AccessView.showError] should be called accordingly.
     */
    fun checkAccess()

    /**
     * Check if the instant transfer access is enabled or not respecting feature flipper
     * If disabled, better to not enter access flow
     */
    fun isEnabled(): Boolean
}
