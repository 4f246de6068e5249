/*
 * Thrown when phone registration returns a codeRetourAF outside 0, 1 and 2.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.shared.network.exception.BnpNetworkException

class UnknownRegistrationCodeException : BnpNetworkException()
