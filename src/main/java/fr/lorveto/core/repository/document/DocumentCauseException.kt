/*
 * Open network exception whose non-null cause is overridden as a property.
 */
package fr.lorveto.core.repository.document

import fr.lorveto.shared.network.exception.BnpNetworkException

open class DocumentCauseException(override val cause: Throwable) : BnpNetworkException(cause)
