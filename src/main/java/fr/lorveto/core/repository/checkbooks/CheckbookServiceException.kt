/*
 * Final internal BusinessRuleException whose code, nullable message and service name go unchanged
 * to its parent.
 */
package fr.lorveto.core.repository.checkbooks

import fr.lorveto.shared.network.exception.BusinessRuleException

internal class CheckbookServiceException(
  code: Int,
  message: String?,
  serviceName: String
) : BusinessRuleException(code, message, serviceName)
