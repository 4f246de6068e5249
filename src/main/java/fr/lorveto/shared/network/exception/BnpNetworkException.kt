package fr.lorveto.shared.network.exception

/**
 * Common parent of the network errors; extends Throwable through NetworkException, so catching Exception misses
 * it.
 */
abstract class BnpNetworkException : NetworkException {

    constructor() : super()

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(message: String?) : super(message)

    constructor(cause: Throwable?) : super(cause)

}
