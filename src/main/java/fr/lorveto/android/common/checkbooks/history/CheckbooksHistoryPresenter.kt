/*
 * Loads the checkbook order history from the interactor, already grouped by date, and turns each
 * group into view models before handing them to the view. Dates become long formatted strings, and
 * each order gets a title, its address and a formatted shipping type. A password failure is shown
 * as an empty history. A network exception is turned into an error display model. Any other
 * exception escapes load.
 */
package fr.lorveto.android.common.checkbooks.history

import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksOrderGroupViewModel
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksOrderViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.checkbooks.history.CheckbookOrder
import fr.lorveto.core.interactors.PasswordFailureError
import fr.lorveto.core.interactors.checkbooks.CheckbooksHistoryInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.exception.BnpNetworkException

class CheckbooksHistoryPresenter(private val view: CheckbooksHistoryView, private val interactor: CheckbooksHistoryInteractor, private val dateFormatter: DateFormatter, private val shippingTypeFormatter: HistoryEventFormatter, private val orderTitleFormatter: HistoryEntryFormatter, private val errorPresenter: ErrorProvider) : HistoryPresenter {

  /**
   * Calls one view method per call, unless an exception other than the two caught ones escapes.
   */
  override fun load() {
    try {
      view.showOrderGroups(buildOrderGroups())
    } catch (passwordError: PasswordFailureError) {
      view.showEmptyHistory()
    } catch (networkError: BnpNetworkException) {
      view.showError(errorPresenter.toError(networkError))
    }
  }

  /**
   * Groups come out in the iteration order of the interactor's map. For a group of three orders
   * the divider flags are true, true, false; a one-order group gets false.
   */
  @Throws(BnpNetworkException::class)
  private fun buildOrderGroups(): List<CheckbooksOrderGroupViewModel> {
    // Every order but the last one of its group gets a divider
    return interactor.groupByDate().map { CheckbooksOrderGroupViewModel(dateFormatter.formatLongDate(it.key), it.value.mapIndexed { index, order -> toOrderItem(order, index != it.value.lastIndex) }) }

  }

  /**
   * The isLast argument goes into needADivider unchanged.
   */
  private fun toOrderItem(checkbooksOrder: CheckbookOrder, isLast: Boolean) =
      CheckbooksOrderViewModel(orderTitleFormatter.format(checkbooksOrder), checkbooksOrder.address, shippingTypeFormatter.format(checkbooksOrder.shippingType), isLast)

}
