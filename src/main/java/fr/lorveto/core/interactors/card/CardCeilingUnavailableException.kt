/*
 * Reported when a card's ceilings show foreign payment as unavailable.
 */
package fr.lorveto.core.interactors.card

import fr.lorveto.shared.network.exception.BnpNetworkException

class CardCeilingUnavailableException(): BnpNetworkException()
