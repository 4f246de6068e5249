/*
 * Wraps any throwable as its cause inside a GenericContactException subtype.
 */
package fr.lorveto.core.interactors.contact

class ContactInteractorWrapperException(e: Throwable) : GenericContactException(e)
