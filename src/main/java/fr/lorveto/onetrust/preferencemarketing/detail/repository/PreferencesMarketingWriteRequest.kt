/*
 * Payload for one consent write built by saveConsent; purposesName may hold several names.
 */
package fr.lorveto.onetrust.preferencemarketing.detail.repository

data class PreferencesMarketingWriteRequest(
    val purposesName: List<String>,
    val purposeStatus: String,
    val collectionPointName: String,
    val scopeCode: String,
    val brandCode: String
)
