package fr.lorveto.transfer.configuration.currencies.interactor

import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferState

/**
 * Persists the selected currency into the transfer state.
 *
 * Uses the currency code, symbol, and decimal count from [ExternalTransferState].
 *
 * @property inMemoryRepository The [ExternalTransferState] storing the foreign currency to confirm.
 */
class CurrenciesSaver(
    private val inMemoryRepository: ExternalTransferState
) {
    /**
     * Updates the currency of [inMemoryRepository] with the selected currency's code, keeping its symbol and decimal count.
     */
    fun save() {
        // Only the code changes; symbol and decimal count are carried over from the previous
        // currency, so they can disagree with the new code.
        inMemoryRepository.currency = Currency(
            code = inMemoryRepository.foreignCurrencyToConfirm,
            countryCode = inMemoryRepository.currency.countryCode,
            decimalCount = inMemoryRepository.currency.decimalCount,
        )
    }
}
