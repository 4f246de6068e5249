/*
 * Open BnpNetworkException whose four constructors pass message and cause straight to the parent.
 */
package fr.lorveto.shared.network.exception

open class SimpleNetworkException : BnpNetworkException {

    constructor() : super()

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(message: String?) : super(message)

    constructor(cause: Throwable?) : super(cause)
}
