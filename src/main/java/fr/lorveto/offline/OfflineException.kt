/*
 * Raised by the offline service when data is missing or disabled.
 */
package fr.lorveto.offline

class OfflineException : Throwable {
    constructor() : super()

    constructor(message: String) : super(message)
}
