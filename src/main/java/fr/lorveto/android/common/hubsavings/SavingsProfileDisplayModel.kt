/*
 * Two flags that decide whether the client profile and the risk profile are shown.
 */
package fr.lorveto.android.common.hubsavings

data class SavingsProfileDisplayModel(
    val shouldShowClientProfile: Boolean,
    val shouldShowRiskProfile: Boolean
)
