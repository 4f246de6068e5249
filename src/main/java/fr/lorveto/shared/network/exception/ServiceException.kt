package fr.lorveto.shared.network.exception

/**
 * A bank service answered with an error of its own (the request reached it).
 */
open class ServiceException : BnpNetworkException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
}
