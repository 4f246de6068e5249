package fr.lorveto.transfer.configuration.unit.international.infrastructure

/**
 * Lists the two sides of a transfer: credit and debit.
 */
internal enum class TransferDirection {
    CREDIT, DEBIT
}
