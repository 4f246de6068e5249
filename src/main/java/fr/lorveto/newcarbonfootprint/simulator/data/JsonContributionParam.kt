/*
 * Contribution parameters held as six nullable strings, including project, IBAN, brand and
 * transaction ID.
 */
package fr.lorveto.newcarbonfootprint.simulator.data

import androidx.annotation.Keep

@Keep
data class JsonContributionParam (
    val name: String?,
    val operationAmount: String?,
    val projectId: String?,
    val iban: String?,
    val brand: String?,
    val transactionId: String?
)
