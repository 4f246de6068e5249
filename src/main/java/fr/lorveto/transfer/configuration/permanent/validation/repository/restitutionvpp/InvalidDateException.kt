/*
 * Network exception subtype, thrown by the repository when a due date fails to parse.
 */
package fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp

import fr.lorveto.shared.network.exception.BnpNetworkException

class InvalidDateException(message: String?) : BnpNetworkException(message)
