/*
 * Requests AF authentication from a checked flag, returning a String or throwing ServiceException.
 */
package fr.lorveto.transfer.shared.settingstransfer.authenticate

import fr.lorveto.shared.network.exception.ServiceException

interface AuthenticateAfRepository {

    @Throws(ServiceException::class)
    fun requestAuthentication(checked: Boolean): String
}
