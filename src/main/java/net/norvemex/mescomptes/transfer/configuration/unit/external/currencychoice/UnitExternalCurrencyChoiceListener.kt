/*
 * Declares one callback that receives the external transfer currency choice activity.
 */
package net.norvemex.mescomptes.transfer.configuration.unit.external.currencychoice

interface UnitExternalCurrencyChoiceListener {
    fun bindActivity(activity: UnitExternalTransferCurrencyChoiceActivity)
}
