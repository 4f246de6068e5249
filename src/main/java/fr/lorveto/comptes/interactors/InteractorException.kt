/*
 * A BnpNetworkException subtype whose constructor takes no arguments and passes none up.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.shared.network.exception.BnpNetworkException

class InteractorException() : BnpNetworkException()
