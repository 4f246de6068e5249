/*
 * Declares the entry point that fills WeatherActivity's injected fields.
 */
package net.norvemex.mescomptes.profile.accountsituation.weather

interface WeatherInjector {

    fun inject(activity: WeatherActivity)
}
