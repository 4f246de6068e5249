/*
 * Open, subclassable BnpNetworkException built from either a nullable cause or a nullable message.
 */
package fr.lorveto.comptes.repository.exception

import fr.lorveto.shared.network.exception.BnpNetworkException

open class RepositoryException : BnpNetworkException {

    constructor(cause: Throwable?) : super(cause)

    constructor(message: String?) : super(message)

}
