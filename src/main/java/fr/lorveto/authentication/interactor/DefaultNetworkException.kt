package fr.lorveto.authentication.interactor

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * A single shared BnpNetworkException instance that stands in for specific network errors.
 */
object DefaultNetworkException: BnpNetworkException()
