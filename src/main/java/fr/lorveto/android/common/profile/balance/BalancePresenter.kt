/*
 * Declares what a balance settings screen drives: loading the settings, saving a display model,
 * and toggling balance preview.
 */
package fr.lorveto.android.common.profile.balance

import fr.lorveto.android.common.profile.displaymodel.AccountWeatherAndBalanceDisplayModel

interface BalancePresenter {

    fun saveDisplayModel(displayModel: AccountWeatherAndBalanceDisplayModel)

    fun setBalancePreviewEnabled(enabled: Boolean)

    fun load()
}
