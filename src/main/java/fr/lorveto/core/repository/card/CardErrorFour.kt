package fr.lorveto.core.repository.card

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * A refused card action; CardErrorMapper shows its own message for it.
 */
class CardErrorFour : BnpNetworkException()
