/*
 * Builds the history detail infrastructure from three formatters: one for masked account numbers,
 * one for currency amounts and one for IBANs. They are passed straight to the constructor in that
 * order.
 */
package fr.lorveto.transfer

import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.IbanFormatter
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.transfer.history.detail.infrastructure.HistoryDetailInfrastructure

/**
 * Module for providing [fr.lorveto.transfer.history.detail.infrastructure.HistoryDetailInfrastructure].
 */
class HistoryDetailModule {

    /**
     * Nothing is created or cached here, so every call returns a new HistoryDetailInfrastructure
     * over the formatters it is given.
     */
    fun provideHistoryDetailInfrastructure(accountNumberFormatter: MaskedNumberFormatter,
                                            currencyFormatter: CurrencyFormatter,
                                            ibanFormatter: IbanFormatter): HistoryDetailInfrastructure =
        HistoryDetailInfrastructure(accountNumberFormatter, currencyFormatter, ibanFormatter)

}
