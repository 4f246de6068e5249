/*
 * Holds the values shown for one account: identifiers, label, owners, balance with currency and
 * update time, year-to-date performance, risk level and score texts, and the Compose colour and
 * description status used for its amount. Most fields are nullable strings, so the UI must handle
 * missing values.
 */
package fr.lorveto.hubsaving.synthesis.presentation

import androidx.compose.ui.graphics.Color
import fr.lorveto.designsystem.components.project.account.AccountDescriptionStatus

data class AccountDisplayModel(
    val internalAccountId: String?,
    val id: String?,
    val label: String?,
    val hasMultipleOwners: Boolean,
    val owners: List<DisplayOwner>,
    val balance: String?,
    val balanceUpdateTime: String?,
    val currency: String?,
    val performanceYTD: Double?,
    val managmentMode: String?,
    val maxRiskLevel: Int?,
    val maxRiskLevelDescription: String,
    val cloverScoreValue: String,
    val cloverScoreDescription: String?,
    val currentYear: Int,
    val accountTextIcon: Int?,
    val amountDescription: String,
    val amountDescriptionStatus: AccountDescriptionStatus,
    val assetBackGrandColor: Color,
)
