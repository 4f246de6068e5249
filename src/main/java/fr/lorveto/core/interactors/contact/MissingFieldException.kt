/*
 * Thrown by buildAppointment for a null required field; it extends Throwable, not Exception.
 */
package fr.lorveto.core.interactors.contact

class MissingFieldException : Throwable()
