/*
 * Throwable for offline repository failures, built from a message or a cause.
 */
package fr.lorveto.offline.repository

open class OfflineRepositoryException : Throwable {

    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)

}
