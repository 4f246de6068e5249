/*
 * Network exception for contact failures, and its message is never null.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.shared.network.exception.BnpNetworkException

class ContactFailureException(message: String) : BnpNetworkException(message)
