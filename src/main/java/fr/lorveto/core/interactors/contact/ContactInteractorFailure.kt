/*
 * Contact-domain failure carrying no message or cause, built on GenericContactException.
 */
package fr.lorveto.core.interactors.contact

class ContactInteractorFailure : GenericContactException()
