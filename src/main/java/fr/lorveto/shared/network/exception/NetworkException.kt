package fr.lorveto.shared.network.exception

/**
 * Parent of the errors that a network call can end with; extends Throwable directly, like
 * BnpNetworkException under it.
 */
abstract class NetworkException : Throwable {

    constructor() : super()

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(message: String?) : super(message)

    constructor(cause: Throwable?) : super(cause)
}
