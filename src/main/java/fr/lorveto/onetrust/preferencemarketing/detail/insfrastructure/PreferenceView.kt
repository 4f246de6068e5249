package fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure

/**
 * Gives the presenter a way to drive the screen without knowing how it is built.
 */
interface PreferenceView {
    /**
     * Fill the UI with the relevant information
     */
    fun displayPreferencesMarketingDetail(viewModel: PreferencesMarketingReadItemViewModel)

    /**
     * The selected purpose could not be shown
     */
    fun displayFailure()

    /**
     * The consent could not be saved: the switch goes back to the stored consent.
     */
    fun displayUpdateFailure()

    /**
     * The consent was saved: shows the new texts and tracks the user change of the switch
     */
    fun displayUpdateSuccess(description: String, footer: String?, analyticsSwitch: String?, analyticsOrigin: String?, partnerName: String?)
}
