/*
 * Raised for code 12, from the empty-new-password check or server status 12.
 */
package fr.lorveto.core.interactors

import fr.lorveto.shared.network.exception.BusinessRuleException

class EmptyNewPasswordError(e: BusinessRuleException) : InteractorError(e)
