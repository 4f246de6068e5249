/*
 * Contract for anything that can refresh, declaring BnpNetworkException on failure.
 */
package fr.lorveto.aggregation.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

interface Refreshable {
    @Throws(BnpNetworkException::class)
    fun refresh()
}
