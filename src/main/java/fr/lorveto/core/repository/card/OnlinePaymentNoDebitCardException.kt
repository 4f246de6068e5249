package fr.lorveto.core.repository.card

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * No debit card is linked to the card, so the option cannot be changed.
 */
class OnlinePaymentNoDebitCardException : BnpNetworkException()
