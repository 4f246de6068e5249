/*
 * Raised for code 11, from the empty-old-password check or server status 11.
 */
package fr.lorveto.core.interactors

import fr.lorveto.shared.network.exception.BusinessRuleException

class EmptyOldPasswordError(e: BusinessRuleException) : InteractorError(e)
