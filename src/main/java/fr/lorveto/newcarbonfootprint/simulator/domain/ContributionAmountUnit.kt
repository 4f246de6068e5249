/*
 * Two units a contribution can be entered in, each with a symbol and a tab index.
 */
package fr.lorveto.newcarbonfootprint.simulator.domain

sealed class ContributionAmountUnit(val unit: String, val tabPosition: Int) {
    object Euro : ContributionAmountUnit("€", 0)
    object Kilogram : ContributionAmountUnit("Kg", 1)
}
