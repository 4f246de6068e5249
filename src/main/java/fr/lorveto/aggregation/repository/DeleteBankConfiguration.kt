/*
 * Pairs a bank identifier string with an integer connection identifier.
 */
package fr.lorveto.aggregation.repository

data class DeleteBankConfiguration(val bankId: String, val connectionId: Int)
