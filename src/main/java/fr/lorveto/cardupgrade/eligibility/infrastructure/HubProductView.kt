/*
 * Hub callbacks for an available upgrade, an unavailable service, or no upgrade at all.
 */
package fr.lorveto.cardupgrade.eligibility.infrastructure

interface HubProductView {
    fun displayCardUpgrade()

    fun displayCardUpgradeError()

    fun displayNoUpgradeAvailable(error: String?)
}
