/*
 * Display contract a presenter drives for multiple categorization: it covers loader, error and
 * message states, a confirmation carrying two labels, a title, and account lists built from
 * OnlineReviewMarker items.
 */
package fr.lorveto.android.common.account.operation.multipleCategorization

import fr.lorveto.android.common.account.operation.OperationItemsMapper
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.shared.error.ErrorDisplayModel

interface MultipleCategorizationView {

    fun showLoader()
    fun hideLoader()

    fun showError(error: ErrorDisplayModel)
    fun showMessage(description: String)
    fun hideMessage()

    fun showConfirmation(isCreation: Boolean, firstLabel: String, secondLabel: String)

    fun showTitle(title: String)

    /**
     * Shows two separate lists: the accounts to categorize and the remaining accounts.
     */
    fun showAccountLists(
        accountsToCategorize: List<OnlineReviewMarker>,
        otherAccounts: List<OnlineReviewMarker>
    )

    fun showAccounts(accountsToCategorize: List<OnlineReviewMarker>)

    /**
     * Unlike showAccountLists, this receives the full account list beside the subset, plus an
     * operation status and a future-account flag.
     */
    fun showCategorization(

        accountsToCategorize: List<OnlineReviewMarker>,
        allAccounts: List<OnlineReviewMarker>,
        status: OperationItemsMapper.OperationStatus,
        isFutureAccount: Boolean
    )
}
