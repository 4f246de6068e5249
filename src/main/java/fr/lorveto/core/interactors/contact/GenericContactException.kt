/*
 * Open contact exception, created either bare or wrapping a cause throwable.
 */
package fr.lorveto.core.interactors.contact

import fr.lorveto.shared.network.exception.BnpNetworkException

open class GenericContactException : BnpNetworkException {
    constructor()
    constructor(e: Throwable) : super(e)
}
