/*
 * Contract for anything that synchronizes, declaring BnpNetworkException on failure.
 */
package fr.lorveto.aggregation.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

interface Synchronizable {
    @Throws(BnpNetworkException::class)
    fun synchronize()
}
