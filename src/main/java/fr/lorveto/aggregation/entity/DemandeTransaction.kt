/*
 * Pairs a transactionId, which may be null, with an scaId that is always present.
 */
package fr.lorveto.aggregation.entity

data class DemandeTransaction(val transactionId: String?, val scaId: String)
