/*
 * Starts a bank connection by choosing an SCA approach from the bank's first source. It passes
 * that approach to the dispatcher together with the bank id, label, redirect URL and origin id.
 */
package fr.lorveto.aggregation.interactor

import fr.lorveto.aggregation.entity.AggregationBank
import fr.lorveto.aggregation.entity.AuthMechanism
import fr.lorveto.aggregation.entity.ScaApproach
import fr.lorveto.aggregation.infrastructure.android.connection.AggregationBankDataHolder
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeDispatcher

class ConnectionInteractor(private val presenter: ConnectionModeDispatcher) {

    fun startConnection(bank: AggregationBank, redirectUrl: String?, actionOriginId: String?) {
        presenter.routeConnection(
                connectionMode = getConnectionType(bank),
                aggregationBank =
                AggregationBankDataHolder(bank.id, bank.label, redirectUrl, actionOriginId)
        )
    }

    private fun getConnectionType(bank: AggregationBank): ScaApproach =
            if (requiresRedirect(bank)) {
                ScaApproach.REDIRECT
            } else {
                ScaApproach.DECOUPLED_EMBEDDED
            }

    private fun requiresRedirect(bank: AggregationBank): Boolean {
        // Only the first source is looked at: OAUTH2 or WEBAUTH selects REDIRECT, and any other
        // mechanism selects DECOUPLED_EMBEDDED. first() throws NoSuchElementException when the
        // bank has no sources.
        return bank.sources.first().authMechanism in arrayOf(AuthMechanism.OAUTH2, AuthMechanism.WEBAUTH)
    }
}
