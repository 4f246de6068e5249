/*
 * Network exception raised when no debit operation matches an id.
 */
package fr.lorveto.core.interactors.oppodebit

import fr.lorveto.shared.network.exception.BnpNetworkException

class NoOpposedOperationException : BnpNetworkException()
