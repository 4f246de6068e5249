/*
 * Public BnpNetworkException subtype made only through the parent's no-argument constructor.
 */
package fr.lorveto.core.repository.checkbooks

import fr.lorveto.shared.network.exception.BnpNetworkException

class CheckbookRequestException : BnpNetworkException()
