/*
 * A BnpNetworkException subtype that passes its nullable errorKey straight to the parent
 * constructor.
 */
package fr.lorveto.core.repository.exception

import fr.lorveto.shared.network.exception.BnpNetworkException

class MessageException(errorKey: String?) : BnpNetworkException(errorKey)
