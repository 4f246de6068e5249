/*
 * Reads the checkbook order history from the repository and can bucket those orders by their order
 * date.
 */
package fr.lorveto.core.interactors.checkbooks

import fr.lorveto.core.entity.checkbooks.history.CheckbookOrder
import fr.lorveto.core.repository.checkbooks.CheckbookHistoryRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.LocalDate

class CheckbooksHistoryInteractor(private val historyRepository: CheckbookHistoryRepository) {

    @Throws(BnpNetworkException::class)
    fun getHistory(): List<CheckbookOrder> {
        return historyRepository.getHistory()
    }

    @Throws(BnpNetworkException::class)
    fun groupByDate(): Map<LocalDate, List<CheckbookOrder>> {
        // groupBy keeps dates in first-seen order and keeps the original order inside each list;
        // an empty history gives an empty map.
        return getHistory().groupBy { order ->
            order.orderDate
        }
    }
}
