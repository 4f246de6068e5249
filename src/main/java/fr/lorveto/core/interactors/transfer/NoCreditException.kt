/*
 * IllegalArgumentException subclass without message or cause; its type alone identifies the
 * failure.
 */
package fr.lorveto.core.interactors.transfer

class NoCreditException : IllegalArgumentException()
