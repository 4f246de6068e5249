/*
 * Contract removing several connections, given by Int ids, in one call.
 */
package fr.lorveto.aggregation.repository

interface ConnectionIdsRepository {
    fun removeConnections(connectionIds: List<Int>)
}
