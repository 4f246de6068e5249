/*
 * Singleton thrown when a branch lacks a field that the advisor request needs.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

object MissingAppointmentDataException: BnpNetworkException()
