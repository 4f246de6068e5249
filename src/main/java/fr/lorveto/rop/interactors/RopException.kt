/*
 * Subclass of the shared network exception that adds no state.
 */
package fr.lorveto.rop.interactors

import fr.lorveto.shared.network.exception.BnpNetworkException

class RopException : BnpNetworkException()
