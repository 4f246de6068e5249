/*
 * Holds one ready-to-display instrument row. All values are already formatted, and the profit and
 * loss parts and some labels are null for aggregated "other instruments" rows.
 */
package fr.lorveto.android.common.hubsavings.securityaccount

data class HubSavingsSecurityAccountDetailInstrumentViewModel constructor(

    val instrumentLabel: String,
    val categoryLabel: String?,
    val valorization: String,
    val quantity: String,
    val currentQuote: String?,
    val distributionLabel: String,
    val profitLossValorizationViewModel: HubSavingsSecurityAccountDetailProfitLossValorizationViewModel?,
    val profitLossPercentageViewModel: HubSavingsSecurityAccountDetailProfitLossPercentageViewModel?,
    val color: Int)
