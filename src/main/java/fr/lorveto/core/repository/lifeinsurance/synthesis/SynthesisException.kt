/*
 * Network exception for synthesis lookups, created from a message or a wrapped cause.
 */
package fr.lorveto.core.repository.lifeinsurance.synthesis

import fr.lorveto.shared.network.exception.BnpNetworkException

class SynthesisException : BnpNetworkException {
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
}
