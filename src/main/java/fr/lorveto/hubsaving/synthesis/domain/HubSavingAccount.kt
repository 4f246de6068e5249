/*
 * Domain model of one savings account, with its owners, balance, performance and risk data.
 */
package fr.lorveto.hubsaving.synthesis.domain

/**
 * Only hasMultipleOwners and owners are non-null, and every other field may be null.
 */
data class HubSavingAccount(
    val internalAccountId: String?,
    val id: String?,
    val label: String?,
    val hasMultipleOwners: Boolean,
    val owners: List<HubSavingOwner>,
    val balance: Double?,
    val balanceUpdateTime: String?,
    val currency: String?,
    val performanceYTD: Double?,
    val managementMode: String?,
    val maxRiskLevel: Int?,
    val maxRiskLevelDescription: String?,
    val cloverScoreValue: Int?,
    val cloverScoreDescription: String?
)
