/*
 * Typed error thrown for password-change server status 10 or 1002.
 */
package fr.lorveto.core.interactors

import fr.lorveto.shared.network.exception.BusinessRuleException

class PasswordError10(e: BusinessRuleException) : InteractorError(e)
