package fr.lorveto.shared.network.exception

/**
 * Common parent of the network errors; extends Throwable directly, so catching Exception misses
 * it.
 */
abstract class BnpNetworkException : Throwable {

    constructor() : super()

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(message: String?) : super(message)

    constructor(cause: Throwable?) : super(cause)

}
