/*
 * Network-level exception for contact validation, carrying only an optional message.
 */
package fr.lorveto.core.interactors.contact

import fr.lorveto.shared.network.exception.BnpNetworkException

class ContactValidationException(message: String?) : BnpNetworkException(message)
