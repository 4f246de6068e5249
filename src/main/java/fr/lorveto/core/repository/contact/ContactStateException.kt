/*
 * Network exception with no message, declared by ContactConstantsRepository.fetchConstants.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.shared.network.exception.BnpNetworkException

class ContactStateException : BnpNetworkException()
