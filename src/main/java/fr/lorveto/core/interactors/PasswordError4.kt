/*
 * Typed error thrown when the password change returns status 4.
 */
package fr.lorveto.core.interactors

import fr.lorveto.shared.network.exception.BusinessRuleException

class PasswordError4(e: BusinessRuleException) : InteractorError(e)
