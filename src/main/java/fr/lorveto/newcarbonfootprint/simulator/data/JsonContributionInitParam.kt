/*
 * Holds the name, amount and operation ID as nullable strings.
 */
package fr.lorveto.newcarbonfootprint.simulator.data

import androidx.annotation.Keep

@Keep
data class JsonContributionInitParam (
    val name: String?,
    val operationAmount: String?,
    val operationId: String?
)
