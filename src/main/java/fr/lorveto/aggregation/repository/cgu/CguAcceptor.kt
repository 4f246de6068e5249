/*
 * Declares one operation to accept CGU, which may throw NetworkException.
 */
package fr.lorveto.aggregation.repository.cgu

import fr.lorveto.shared.network.exception.NetworkException

interface CguAcceptor {

    @Throws(NetworkException::class)
    fun acceptCgu()

}
