/*
 * BnpNetworkException subtype built either with no argument or from a nullable cause passed to the
 * parent.
 */
package fr.lorveto.core.repository.lifeinsurance.movement

import fr.lorveto.shared.network.exception.BnpNetworkException

class MovementException : BnpNetworkException {
    constructor() : super()
    constructor(cause: Throwable?) : super(cause)
}
