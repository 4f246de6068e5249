/*
 * Failure of a named call whose message joins method and code, e.g. "upload" and 404 give "upload:
 * 404".
 */
package fr.lorveto.core.checkscan

open class ScanCallException(
    val method: String,
    val errorCode: Int
) : Throwable("$method: $errorCode")
