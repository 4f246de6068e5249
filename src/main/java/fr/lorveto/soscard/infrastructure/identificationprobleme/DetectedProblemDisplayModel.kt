/*
 * Display data for one detected problem; only the local date and local hours may be null.
 */
package fr.lorveto.soscard.infrastructure.identificationprobleme

data class DetectedProblemDisplayModel(
    val idCardSelected: String,
    val transactionType: String,
    val amount: String,
    val currency: String,
    val localDate: String?,
    val localHours: String?,
    val country: String,
    val reason: String
)
