/*
 * Raised for code 13, from the local confirmation-mismatch check or server status 13.
 */
package fr.lorveto.core.interactors

import fr.lorveto.shared.network.exception.BusinessRuleException

class PasswordMismatchError(e: BusinessRuleException) : InteractorError(e)
