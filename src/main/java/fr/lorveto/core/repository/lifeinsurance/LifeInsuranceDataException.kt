/*
 * Open BnpNetworkException subtype built from either a message string or an underlying cause, each
 * passed to the parent.
 */
package fr.lorveto.core.repository.lifeinsurance

import fr.lorveto.shared.network.exception.BnpNetworkException

open class LifeInsuranceDataException : BnpNetworkException {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
