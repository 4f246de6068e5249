/*
 * Raised by AgenciesRepository.validateResponse when the response error code is not "0"; it
 * carries no message.
 */
package fr.lorveto.atmfinder.agencies.infrastructure

import fr.lorveto.shared.network.exception.BnpNetworkException

class ResponseErrorException : BnpNetworkException()
