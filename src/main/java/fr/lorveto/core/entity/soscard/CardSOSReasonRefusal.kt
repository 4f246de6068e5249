/*
 * Immutable record of a refused card operation: motive code, transaction type, amount and currency
 * as text, an optional local date and hour, country and reason.
 */
package fr.lorveto.core.entity.soscard

data class CardSOSReasonRefusal(val codeMotif: String,
                                val transactionType: String,
                                val amount: String,
                                val currency: String,
                                val localDate: String?,
                                val localHours: String?,
                                val country: String,
                                val reason: String)
