/*
 * Base error that copies code, message and service name from a BusinessRuleException.
 */
package fr.lorveto.core.interactors

import fr.lorveto.shared.network.exception.BusinessRuleException

open class InteractorError (e: BusinessRuleException) : BusinessRuleException(e.code, e.message, e.serviceName)
