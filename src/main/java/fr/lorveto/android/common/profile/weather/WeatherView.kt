package fr.lorveto.android.common.profile.weather

import fr.lorveto.android.common.profile.balance.BalanceView
import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * Adds the field-level threshold errors to the balance view.
 */
interface WeatherView : BalanceView {

    /**
     * Display error when the value of an input are not valid
     * @param minError
     * @param maxError
     */
    fun showValueErrors(minError: ErrorDisplayModel, maxError: ErrorDisplayModel)

    /**
     * Display maximun value error
     * @param error
     */
    fun showWeatherMaxError(error: ErrorDisplayModel)

    /**
     * Display minimun value error
     * @param error
     */
    fun showWeatherMinError(error: ErrorDisplayModel)
}
