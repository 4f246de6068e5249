/*
 * A BusinessRuleException carrying the given code, an empty string, the fixed key "avance" and
 * false.
 */
package fr.lorveto.core.repository.lifeinsurance

import fr.lorveto.shared.network.exception.BusinessRuleException

class LifeInsuranceAdvanceException(code: Int) : BusinessRuleException(code, "", "avance", false)
