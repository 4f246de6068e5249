/*
 * Lists the three operation kinds that a transaction type string can map to.
 */
package fr.lorveto.smartcontestation.configuration.operations.infrastructure

enum class OperationType {
    PAIEMENT, RETRAIT, MIXTE
}
