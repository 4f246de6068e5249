/*
 * Holds a signed amount profit or loss text with its colour.
 */
package fr.lorveto.android.common.hubsavings.securityaccount

data class HubSavingsSecurityAccountDetailProfitLossValorizationViewModel constructor(
        val profitLoss: String,
        val profitLossColor: Int)
