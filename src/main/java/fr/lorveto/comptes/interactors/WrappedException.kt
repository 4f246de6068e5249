package fr.lorveto.comptes.interactors

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Holds another BnpNetworkException in baseException; the base constructor receives no arguments.
 */
class WrappedException(val baseException: BnpNetworkException) : BnpNetworkException()
