package net.norvemex.mescomptes.profile.aggregation.accountlist

/**
 * Injection entry point for the bank account list screen's dependencies.
 */
interface AccountListComponent {
    /**
     * Injects the dependencies of [AggregationProfileBankActivity].
     * @param activity Activity to inject.
     */
    fun inject(activity: AggregationProfileBankActivity)
}
