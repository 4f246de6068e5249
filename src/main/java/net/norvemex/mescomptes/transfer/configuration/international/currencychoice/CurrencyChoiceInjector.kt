/*
 * Contract for injecting dependencies into the international transfer currency choice activity.
 */
package net.norvemex.mescomptes.transfer.configuration.international.currencychoice

interface CurrencyChoiceInjector {

    fun inject(activity: UnitInternationalTransferCurrencyChoiceActivity)
}
