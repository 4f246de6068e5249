/*
 * Adds no state or behaviour, so any handler for BnpNetworkException also catches it.
 */
package fr.lorveto.rop.interactors

import fr.lorveto.shared.network.exception.BnpNetworkException

class RopInteractorException : BnpNetworkException()
