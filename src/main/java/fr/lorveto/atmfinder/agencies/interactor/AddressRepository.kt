/*
 * Contract for address lookup: start it, then search text for labelled integer lists.
 */
package fr.lorveto.atmfinder.agencies.interactor

import fr.lorveto.shared.network.exception.NetworkException

interface AddressRepository {

    fun start()

    @Throws(NetworkException::class)
    fun searchAddresses(search: String): List<Pair<String, List<Int>>>
}
