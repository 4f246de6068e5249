/*
 * A BnpNetworkException subtype, so handlers catching BnpNetworkException also catch it.
 */
package fr.lorveto.core.shared.keypass.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

class KeypassRepositoryException : BnpNetworkException()
