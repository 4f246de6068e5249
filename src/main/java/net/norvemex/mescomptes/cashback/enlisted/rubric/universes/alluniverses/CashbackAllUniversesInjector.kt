/*
 * Declares the injection entry point for the all-universes activity.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes.alluniverses

interface CashbackAllUniversesInjector {
    fun inject(cashbackAllUniversesActivity: CashbackAllUniversesActivity)

}
