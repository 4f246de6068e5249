/*
 * Network exception for attachment failures, and its message is never null.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.shared.network.exception.BnpNetworkException

class ContactAttachmentException(message: String) : BnpNetworkException(message)
