/*
 * Builds the confirmation details and performs the confirmation. prepareConfirmation shortens the
 * account number and pairs it with today's date for the view. confirm refreshes the connection and
 * reports either success or a mapped network error.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation

import fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation.displaymodel.AggregationConfirmInternalAccountDisplayModel
import fr.lorveto.aggregation.interactor.connection.internal.InternalConnectionInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.Clock

class DefaultConfirmationPresenter(private val view: ConfirmationView,
                                            private val dateFormatter: DateFormatter,
                                            private val accountNumberFormatter: MaskedNumberFormatter,
                                            private val clock: Clock,
                                            private val interactor: InternalConnectionInteractor,
                                            private val errorPresenter: ErrorPresenter) : ConfirmationPresenter {

    override fun prepareConfirmation(agencyNumber: String, accountNumber: String) {
        val formattedAccountNumber = formatAccountNumber(accountNumber)

        // Today's date comes from the injected clock rather than the system default, so a fixed
        // clock gives a fixed date.
        val expiration = dateFormatter.formatSmallDate(org.threeten.bp.LocalDate.now(clock))

        val model = AggregationConfirmInternalAccountDisplayModel(agencyNumber, formattedAccountNumber, expiration)
        view.showConfirmation(model)
    }

    fun formatAccountNumber(accountNumber: String): String = accountNumberFormatter.formatShort(accountNumber)

    /**
     * onConfirmed is reached only if refreshConnection returns normally. A BnpNetworkException
     * becomes an error display model instead, and any other exception propagates.
     */
    override fun confirm() {
        try {
            interactor.refreshConnection()
            view.onConfirmed()
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toDisplayModel(exception))
        }
    }
}
