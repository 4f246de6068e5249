/*
 * Open network exception with a required non-null cause, exposed through an overridden property.
 */
package fr.lorveto.core.repository.document

import fr.lorveto.shared.network.exception.BnpNetworkException

open class DocumentWrapperException(override val cause: Throwable) : BnpNetworkException(cause)
