/*
 * Open Exception that only carries a nullable cause, so subclasses can extend it.
 */
package fr.lorveto.core.interactors.sdk

open class KeyPassNotAvailableException(cause: Throwable?) : Exception(cause)
