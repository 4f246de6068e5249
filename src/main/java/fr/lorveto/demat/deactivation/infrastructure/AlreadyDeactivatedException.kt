/*
 * Single shared instance, thrown by the repository when the server answers HTTP 400.
 */
package fr.lorveto.demat.deactivation.infrastructure

import fr.lorveto.shared.network.exception.BnpNetworkException

object AlreadyDeactivatedException : BnpNetworkException()
