/*
 * BusinessRuleException keyed "listMouvements" whose code defaults to 51 when the caller passes
 * none.
 */
package fr.lorveto.core.repository.lifeinsurance.movement

import fr.lorveto.shared.network.exception.BusinessRuleException

class MovementListException(code: Int = 51) : BusinessRuleException(code, "", "listMouvements", false)
