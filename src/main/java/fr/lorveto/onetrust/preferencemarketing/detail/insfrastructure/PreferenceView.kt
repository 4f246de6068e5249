package fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure

/**
 * Gives the presenter a way to drive the screen without knowing how it is built.
 */
interface PreferenceView {
    /**
     * Fill the UI with the relevant information
     */
    fun showItem(item: PreferencesMarketingReadItemViewModel)

    /**
     * Remove the loading indicator
     */
    fun hideLoading()

    /**
     * Navigate back.
     */
    fun navigateBack()

    /**
     * Tracks a user change of the switch
     */
    fun trackSwitchChange(description: String, footer: String?, analyticsSwitch: String?, analyticsOrigin: String?, partnerName: String?)
}
