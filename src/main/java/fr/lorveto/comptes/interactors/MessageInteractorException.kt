/*
 * An open BnpNetworkException subtype that forwards a possibly null message to its parent.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.shared.network.exception.BnpNetworkException

open class MessageInteractorException(message:String?) : BnpNetworkException(message)
