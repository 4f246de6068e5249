/*
 * Display callbacks for the reason step: selected reason, loading, error and submission success.
 */
package fr.lorveto.checkopposition.infrastructure

interface ReasonSelectionView {

    fun showSelectedReason(checkViewModel: CheckViewModel)

    fun showLoading()

    fun showError()

    fun showSubmitSuccess()
}
