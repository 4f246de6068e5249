/*
 * Declares one call that injects a NewMarketSearchActivity's dependencies.
 */
package net.norvemex.mescomptes.bourse.newmarket.search

interface  SearchInjector {
    fun inject(searchActivity: NewMarketSearchActivity)
}
