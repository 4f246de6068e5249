package fr.lorveto.aggregation.infrastructure.android.connection

import fr.lorveto.aggregation.entity.ScaApproach

/**
 * Routes the user to the correct connection view based on the bank's SCA approach.
 */
class ConnectionModeDispatcher(

        val view: ConnectionModeView
) {

    /**
     * One screen is chosen per SCA approach; REDIRECT and DECOUPLED_EMBEDDED are the two values
     * handled here.
     */
    fun routeConnection(connectionMode: ScaApproach, aggregationBank: AggregationBankDataHolder) {
        when (connectionMode) {
            ScaApproach.REDIRECT -> view.showRedirectConnection(aggregationBank)
            ScaApproach.DECOUPLED_EMBEDDED -> view.showDecoupledConnection(aggregationBank)
        }
    }
}
