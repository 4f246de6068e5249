/*
 * Contract for saving one account's weather preferences and for loading the screen data.
 */
package fr.lorveto.android.common.profile.weather

import fr.lorveto.android.common.profile.displaymodel.AccountWeatherAndBalanceDisplayModel

interface WeatherPresenter {

    /**
     * Save weather preferences
     * @param weatherAccount
     */
    fun saveDisplayModel(weatherAccount: AccountWeatherAndBalanceDisplayModel)

    fun load()
}
