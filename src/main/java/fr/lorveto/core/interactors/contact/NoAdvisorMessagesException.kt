/*
 * Raised when the inbox holds no advisor message; subclasses Throwable directly.
 */
package fr.lorveto.core.interactors.contact

class NoAdvisorMessagesException : Throwable()
