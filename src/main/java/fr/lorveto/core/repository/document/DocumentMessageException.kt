/*
 * Open network exception with a nullable message, declared by DocumentListRepository.fetchList.
 */
package fr.lorveto.core.repository.document

import fr.lorveto.shared.network.exception.BnpNetworkException

open class DocumentMessageException(message: String?) : BnpNetworkException(message)
