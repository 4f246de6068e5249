/*
 * Thrown by getAppointment when no loaded appointment has the identifier.
 */
package fr.lorveto.core.interactors.contact

import fr.lorveto.shared.network.exception.BnpNetworkException

class AppointmentNotFoundException : BnpNetworkException()
