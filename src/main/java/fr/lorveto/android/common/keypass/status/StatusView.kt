package fr.lorveto.android.common.keypass.status

/**
 * View showing the KeyPass status.
 */
interface StatusView {

    fun showLegacyKeyPass()

    fun showNewKeyPass()

    /**
     * Takes priority over both KeyPass screens whenever the phone status is not UPDATED.
     */
    fun showPhoneNumberUpdateRequired()

    fun showError()

    fun showStatusLoadError()

    /**
     * Updates the view with the status of the given key pass
     */
    fun showKeyPassStatus(keyPassStatusViewModel: KeyPassStatusViewModel)

}
