/*
 * Network exception for taxation failures, built from either a wrapped cause or a message.
 */
package fr.lorveto.core.repository.lifeinsurance.movement.detail.taxation

import fr.lorveto.shared.network.exception.BnpNetworkException

class TaxationException : BnpNetworkException {
    constructor(cause: Throwable?) : super(cause)
    constructor(cause: String?) : super(cause)
}
