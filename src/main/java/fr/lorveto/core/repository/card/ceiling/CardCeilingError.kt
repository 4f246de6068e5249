/*
 * Open, module-internal BnpNetworkException whose nullable message is passed straight to the
 * parent.
 */
package fr.lorveto.core.repository.card.ceiling

import fr.lorveto.shared.network.exception.BnpNetworkException

internal open class CardCeilingError(message: String?) :
  BnpNetworkException(message)
