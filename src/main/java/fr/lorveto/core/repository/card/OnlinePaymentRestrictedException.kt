package fr.lorveto.core.repository.card

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * The connected client may not change this option of the card.
 */
class OnlinePaymentRestrictedException : BnpNetworkException()
