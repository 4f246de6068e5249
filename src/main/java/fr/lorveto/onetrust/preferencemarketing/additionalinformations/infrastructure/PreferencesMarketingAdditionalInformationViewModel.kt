/*
 * Immutable pair of toolbar title and body text handed to the view.
 */
package fr.lorveto.onetrust.preferencemarketing.additionalinformations.infrastructure

data class PreferencesMarketingAdditionalInformationViewModel(
    val toolbarTitle: String,
    val additionalInformation: String
)
