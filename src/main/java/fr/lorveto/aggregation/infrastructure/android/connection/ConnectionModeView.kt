package fr.lorveto.aggregation.infrastructure.android.connection

/**
 * The screen operations required to route the user based on the bank's SCA approach.
 */
interface ConnectionModeView {

    /**
     * Each call receives the bank selected by the user.
     */
    fun showRedirectConnection(aggregationBank: AggregationBankDataHolder)

    fun showDecoupledConnection(aggregationBank: AggregationBankDataHolder)
}
