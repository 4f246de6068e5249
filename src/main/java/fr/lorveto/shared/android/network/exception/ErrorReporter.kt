/*
 * Contract for reporting exceptions, warnings and info messages under a tag.
 */
package fr.lorveto.shared.android.network.exception

interface ErrorReporter {
    fun logException(throwable: Throwable, tag: String, message: String?)
    fun logWarning(tag: String, message: String)
    fun logInfo(tag: String, message: String)
}
