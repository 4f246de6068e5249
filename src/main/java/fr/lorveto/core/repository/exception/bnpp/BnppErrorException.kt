/*
 * A BnpNetworkException subtype that exposes the integer code it was built with.
 */
package fr.lorveto.core.repository.exception.bnpp

import fr.lorveto.shared.network.exception.BnpNetworkException

class BnppErrorException(val code: Int) : BnpNetworkException()
