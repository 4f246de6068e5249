/*
 * Open internal BnpNetworkException subclass whose nullable message goes unchanged to the parent
 * constructor.
 */
package fr.lorveto.core.repository.card.ceiling

import fr.lorveto.shared.network.exception.BnpNetworkException

internal open class CardCeilingFault(message: String?) :
  BnpNetworkException(message)
