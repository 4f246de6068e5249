/*
 * Raised for code 14, from the local same-password check or server status 14.
 */
package fr.lorveto.core.interactors

import fr.lorveto.shared.network.exception.BusinessRuleException

class SamePasswordError(e: BusinessRuleException) : InteractorError(e)
