package fr.lorveto.bourse.transactionnel.order.mask.infrastructure

import fr.lorveto.bourse.transactionnel.order.mask.interactor.NegotiationPlaceInteractor
import fr.lorveto.bourse.transactionnel.order.mask.interactor.OrderMaskHeaderInteractor
import fr.lorveto.bourse.transactionnel.order.mask.interactor.OrderMaskInteractor2
import fr.lorveto.shared.android.formatter.DateFormatter

/**
 * The goal of this class is to translate click on certain views
 *
 * when a view is clicked, the consequences are :
 *    - update the record (Date, order Type...) silently
 *    - refresh one or more GUI parts (header, negotiation places)
 *    - maintain **consistency** between GUI elements refresh. This must be done here.
 */
class OrderMaskPresenter(
        private val aggregate: OrderMaskInteractor2,
        private val headerInformationInteractor: OrderMaskHeaderInteractor,
        private val negotiationPlaceInteractor: NegotiationPlaceInteractor,
        private val dateFormatter: DateFormatter
) {

    /**
     * The aggregate is updated first so the place and header refreshes read the new negotiation
     * place.
     */
    fun onNegotiationPlaceSelected(negotiationPlace: String) {
        aggregate.onNegotiationPlaceChanged(negotiationPlace)

        negotiationPlaceInteractor.refreshSelectedPlace()
        headerInformationInteractor.loadHeaderForSelectedAccount()
    }

    fun onDateSelected(year: Int, month: Int, day: Int) {
        // The picker gives a zero-based month, so it is shifted before building the date, e.g. 0
        // becomes 1 for January.
        aggregate.onDateChanged(dateFormatter.createLocalDate(year, toCalendarMonth(month), day))
    }

    fun onSideSelected(isBuy: Boolean) {
        // The side is sent to the aggregate as the literal strings "BUY" or "SELL".
        if (isBuy)
            aggregate.onOrderNatureChanged("BUY")
        else
            aggregate.onOrderNatureChanged("SELL")
    }

    /**
     * cause calendar class resets month indexing as java time
     */
    fun toCalendarMonth(selectedMonth: Int) = selectedMonth + 1

    fun onSecuritySelected(securityCode: String, orderNature: String) {
        aggregate.onSecurityChanged(securityCode, orderNature)
    }

    fun onReset() {
        // Reset reloads the whole aggregate rather than clearing single fields.
        aggregate.reload()
    }

    fun onOrderTypeSelected(orderType: String) {
        aggregate.onOrderTypeChanged(orderType)
    }

    fun onValiditySelected(validity: String) {
        aggregate.onValidityChanged(validity)
    }
}
