/*
 * Settings of one account for the balance screen. The thresholds are preformatted whole-number
 * strings and are null when unavailable or disabled.
 */
package fr.lorveto.android.common.profile.displaymodel

data class AccountWeatherAndBalanceDisplayModel(
        val accountId: String,
        val minValue: String?,
        val maxValue: String?,
        val isWeatherActivated: Boolean,
        val isWeatherFutureActivated: Boolean,
        val isBalancePreviewActivated: Boolean
)
