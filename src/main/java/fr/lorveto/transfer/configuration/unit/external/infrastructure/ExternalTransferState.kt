/*
 * Holds the chosen currency and a foreign currency code awaiting confirmation. Reading either
 * field before it is assigned throws.
 */
package fr.lorveto.transfer.configuration.unit.external.infrastructure

import fr.lorveto.shared.entity.currencies.Currency

class ExternalTransferState {
    lateinit var currency: Currency
    lateinit var foreignCurrencyToConfirm: String
}
