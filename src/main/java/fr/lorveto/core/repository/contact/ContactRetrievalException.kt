/*
 * Network exception with no message, declared by AppointmentRepository.createAppointment.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.shared.network.exception.BnpNetworkException

class ContactRetrievalException : BnpNetworkException()
