/*
 * Open BnpNetworkException subtype built from a message string or a Throwable cause, each
 * forwarded to the parent constructor.
 */
package fr.lorveto.core.repository.lifeinsurance

import fr.lorveto.shared.network.exception.BnpNetworkException

open class LifeInsuranceException : BnpNetworkException {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
