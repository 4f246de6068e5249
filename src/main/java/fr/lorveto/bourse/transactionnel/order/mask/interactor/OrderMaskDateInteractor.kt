/*
 * Drives the order mask's validity and date field. A chosen validity label is recorded in the
 * shared order data, looked up again and turned into date bounds for the presenter. A picked date
 * is stored in the selected-field values. Missing data or an unknown expiration code ends in the
 * technical message.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.mask.domain.Validity
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.orderdatefield.OrderDatePresenter
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskValues
import fr.lorveto.shared.android.formatter.DateFormatter

class OrderMaskDateInteractor(val selectedFieldRepository: OrderMaskValues, val inMemoryOrderMaskRepository: OrderMaskData, val presenter: OrderDatePresenter, val dateFormatter: DateFormatter, val technicalMessageInteractor: DismissInteractor) {

    /**
     * The label is recorded first so that findSelectedValidity can find it. The list is shown and
     * the bounds applied only when both the validity list and the matching validity are non-null.
     */
    fun onValiditySelected(validityLabel: String) {
        inMemoryOrderMaskRepository.accountStatement.selectValidity(validityLabel)
        inMemoryOrderMaskRepository.accountStatement.validities?.let { validities ->
            inMemoryOrderMaskRepository.accountStatement.findSelectedValidity()?.let { validity ->
                presenter.showValidities(validities)
                applyValidity(validity)
                // Returning here keeps the success path from reaching the technical message below.
                return
            }
        }
        technicalMessageInteractor.execute()
    }

    /**
     * Falls back from the default validity to the first validity of the selected negotiation
     * place, then goes through onValiditySelected by label. If neither exists, only the presenter
     * is refreshed.
     */
    fun applyDefaultValidity() {
        (inMemoryOrderMaskRepository.accountStatement.findDefaultValidity()
                ?: inMemoryOrderMaskRepository.accountStatement.findSelectedNegotiationPlace()?.validities?.firstOrNull())?.let { defaultValidity ->
            onValiditySelected(defaultValidity.expirationTypeLabel)
        } ?: run {
            presenter.refresh()
        }
    }

    fun onDateSelected(date: org.threeten.bp.LocalDate) {
        selectedFieldRepository.startDate = date
        presenter.showDate(date)
    }

    private fun applyValidity(validity: Validity) {
        when (validity.expirationType) {
            "DAY", "MON" -> {
                // For these codes, expirationDate is converted from epoch millis and also stored
                // as startDate.
                val minDate = dateFormatter.fromEpochMillis(validity.expirationDate)
                selectedFieldRepository.startDate = minDate
                presenter.showMinDate(minDate)
            }
            "GTD" ->
                inMemoryOrderMaskRepository.validityTimestamp?.let {
                    // This branch needs validityTimestamp as the upper bound and does not write
                    // startDate.
                    val minDate = validity.expirationDate
                    val maxDate = it.toLong()
                    presenter.showDateRange(minDate, maxDate)
                } ?: run {
                    technicalMessageInteractor.execute()
                }
            else -> {
                technicalMessageInteractor.execute()
            }
        }
    }

    fun hideDateField() {
        presenter.refresh()
    }
}
