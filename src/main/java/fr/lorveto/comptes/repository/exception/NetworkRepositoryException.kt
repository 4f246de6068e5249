/*
 * Adds a BnpNetworkException subtype that passes no arguments to its superclass.
 */
package fr.lorveto.comptes.repository.exception

import fr.lorveto.shared.network.exception.BnpNetworkException

class NetworkRepositoryException : BnpNetworkException()
