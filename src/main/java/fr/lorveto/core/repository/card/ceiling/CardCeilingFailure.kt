package fr.lorveto.core.repository.card.ceiling

import fr.lorveto.shared.network.exception.BusinessRuleException

/** Business Rule Exception to extends */
internal open class CardCeilingFailure(
  code: Int,
  message: String?,
  serviceName: String,
  isGoalError: Boolean,
  cause: Throwable?
) : BusinessRuleException(code, message, serviceName, isGoalError, cause)
