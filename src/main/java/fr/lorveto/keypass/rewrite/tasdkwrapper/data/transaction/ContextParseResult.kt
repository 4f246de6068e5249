/*
 * Outcome of parsing a context: the parsed string, Empty, or the Throwable raised.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction

sealed interface ContextParseResult {
    data class Success(val parsedContext: String) : ContextParseResult
    object Empty : ContextParseResult
    data class Failure(val error: Throwable) : ContextParseResult
}
