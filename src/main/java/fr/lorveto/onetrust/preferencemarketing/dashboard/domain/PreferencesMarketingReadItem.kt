/*
 * Carries one marketing purpose as read, pairing its classification and consent status with its
 * AdditionalTexts.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.domain

data class PreferencesMarketingReadItem(
    val purposeName: String,
    val consentType: ConsentType,
    val purposeGroup: PurposeGroup,
    val status: ConsentStatus,
    val hasDataPurpose: Boolean,
    val purposeAttribute: AdditionalTexts
)
