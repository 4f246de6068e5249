/*
 * Argument-free BnpNetworkException subtype that CardActionPerformer.perform declares it may
 * throw.
 */
package fr.lorveto.core.repository.card

import fr.lorveto.shared.network.exception.BnpNetworkException

class CardActionException : BnpNetworkException()
