/*
 * Names the two sides of a transfer, credit and debit.
 */
package fr.lorveto.transfer.configuration.unit.international.infrastructure

enum class TransferDirection {
    CREDIT, DEBIT
}
