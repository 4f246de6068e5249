/*
 * Bundles an IBAN with one OpposedOperation and one OpposedPrepa into a single value.
 */
package fr.lorveto.core.entity.oppodebit

data class OpposedDebitSaveConfiguration(
    val iban: String,
    val operation: OpposedOperation,
    val prepa: OpposedPrepa
)
