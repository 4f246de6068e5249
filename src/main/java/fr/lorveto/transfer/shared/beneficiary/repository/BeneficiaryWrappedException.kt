/*
 * Rewraps a BusinessRuleException, copying its code, message and service name.
 */
package fr.lorveto.transfer.shared.beneficiary.repository

import fr.lorveto.shared.network.exception.BusinessRuleException

open class BeneficiaryWrappedException(e: BusinessRuleException) : BusinessRuleException(e.code, e.message, e.serviceName)
