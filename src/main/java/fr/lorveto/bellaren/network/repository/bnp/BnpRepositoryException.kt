/*
 * Declares a subtype of BnpNetworkException that adds no members of its own.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.shared.network.exception.BnpNetworkException

class BnpRepositoryException : BnpNetworkException()
