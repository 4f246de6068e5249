/*
 * Confirmation payload that holds the returned list of Appointments.
 */
package fr.lorveto.hubproduct.callback.domain

data class CallbackProductConfirmation(val appointments: List<Appointments>)
