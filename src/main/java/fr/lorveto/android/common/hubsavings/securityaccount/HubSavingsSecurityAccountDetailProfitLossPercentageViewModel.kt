/*
 * Holds a signed percentage profit or loss text with its icon and colour.
 */
package fr.lorveto.android.common.hubsavings.securityaccount

data class HubSavingsSecurityAccountDetailProfitLossPercentageViewModel constructor(
    val profitLoss: String,
    val profitLossIcon: Int,
    val profitLossColor: Int)
