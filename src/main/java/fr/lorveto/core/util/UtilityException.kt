/*
 * Exception declared by utilities such as LocationProvider; subtype of BnpNetworkException.
 */
package fr.lorveto.core.util

import fr.lorveto.shared.network.exception.BnpNetworkException

class UtilityException : BnpNetworkException()
