package fr.lorveto.onetrust.preferencemarketing.dashboard.repository

/**
 * What one consents read asks for: the scope ("01" personal, "02" professional), the brand and the
 * collection point whose purposes are read.
 */
data class PreferencesMarketingReadParam(
    val scopeCode: String,
    val brandCode: String,
    val collectionPointName: String,
)
