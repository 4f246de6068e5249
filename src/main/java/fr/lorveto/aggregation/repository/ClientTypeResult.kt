/*
 * Client type outcome: Unknown, or Success carrying the resolved ClientType.
 */
package fr.lorveto.aggregation.repository

sealed class ClientTypeResult {
    object Unknown : ClientTypeResult()
    data class Success(val clientType: ClientType) : ClientTypeResult()
}
