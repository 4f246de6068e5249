/*
 * Open BnpNetworkException subtype whose two constructors both take a nullable argument named
 * cause, one a Throwable and one a String. A bare null argument is therefore ambiguous and needs a
 * cast to pick a constructor.
 */
package fr.lorveto.core.repository.lifeinsurance.movement.detail.support

import fr.lorveto.shared.network.exception.BnpNetworkException

open class MovementDetailException : BnpNetworkException {
    constructor(cause: Throwable?) : super(cause)
    constructor(cause: String?) : super(cause)
}
