/*
 * An open BnpNetworkException subtype that hands its nullable message to the parent constructor.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.shared.network.exception.BnpNetworkException

open class SecondaryInteractorException(message: String?) : BnpNetworkException(message)
