package net.norvemex.mescomptes.accountlist.detail

/**
 * Confirms the unsubscription from account aggregation.
 */
internal fun AccountListFragment.unsubscribeAggregationCoroutine() {
    // Delegates to the CGU update controller, not the account list controller.
    aggregationCguUpdateController.checkCguPreferences()
}
