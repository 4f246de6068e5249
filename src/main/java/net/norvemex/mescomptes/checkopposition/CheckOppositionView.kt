/*
 * Display callbacks for the opposition screen: progress, empty state, account details, errors and
 * back navigation.
 */
package net.norvemex.mescomptes.checkopposition

interface CheckOppositionView {

    fun showProgress()

    fun hideProgress()

    fun showEmptyState()

    fun showAccountName(accountName: String)

    fun navigateBack()

    fun showGeneralError()

    fun showAccountIban(iban: String)

}
