/*
 * Open network exception whose message is overridden as a non-null String.
 */
package fr.lorveto.core.repository.document

import fr.lorveto.shared.network.exception.BnpNetworkException

open class DocumentDetailException(override val message: String) : BnpNetworkException(message)
