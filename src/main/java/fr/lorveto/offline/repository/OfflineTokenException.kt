/*
 * Message-only Throwable that the offline token provider declares it may throw.
 */
package fr.lorveto.offline.repository

open class OfflineTokenException(message: String) : Throwable(message)
