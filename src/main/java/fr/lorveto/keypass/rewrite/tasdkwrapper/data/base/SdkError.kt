/*
 * Sealed base for the error types below, extending NetworkException. Its label may be null, and
 * the label is passed to that constructor.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.base

import fr.lorveto.shared.network.exception.NetworkException

sealed class SdkError(open val code: String, open val label: String?, open val serviceName: String) : 
    NetworkException(label) {

    /**
     * Abstract so each subclass must define hashCode; data class subclasses get it generated from
     * their constructor fields.
     */
    abstract override fun hashCode(): Int
}
