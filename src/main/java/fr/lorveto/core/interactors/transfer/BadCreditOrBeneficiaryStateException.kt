/*
 * IllegalStateException subclass with no message, told apart from others only by its type.
 */
package fr.lorveto.core.interactors.transfer

class BadCreditOrBeneficiaryStateException : IllegalStateException()
