/*
 * Wraps an error code and service name as a BusinessRuleException, passing null as its second
 * argument.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.shared.network.exception.BusinessRuleException

class ServiceErrorException(
    errorCode: Int,
    serviceName: String
) : BusinessRuleException(
    errorCode,
    null,
    serviceName
)
