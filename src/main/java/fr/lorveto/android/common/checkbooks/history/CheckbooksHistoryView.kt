/*
 * Receives the presenter's outcome: grouped order view models, a formatted error, or an
 * empty-history state.
 */
package fr.lorveto.android.common.checkbooks.history

import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksOrderGroupViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface CheckbooksHistoryView {
  fun showOrderGroups(orderGroups: List<CheckbooksOrderGroupViewModel>)

  fun showError(error: ErrorDisplayModel)

  fun showEmptyHistory()
}
