/*
 * Bundles a required new token with optional inbox, account and parameter values.
 */
package fr.lorveto.shared.entity.offline

data class OfflineInfos(
    val newToken: String,
    val offlineInboxInfos: OfflineInboxInfos?,
    val offlineAccountInfos: OfflineAccountInfos?,
    val newParamTech: String?
)
