package fr.lorveto.transfer.configuration.unit.external.infrastructure

import fr.lorveto.shared.entity.currencies.Currency2

/**
 * Both fields must be assigned before being read, otherwise lateinit access throws.
 */
class ExternalTransferState {
    lateinit var currency: Currency2
    lateinit var foreignCurrencyToConfirm: String
}
