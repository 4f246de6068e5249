/*
 * Typed error thrown when the password change returns status 6.
 */
package fr.lorveto.core.interactors

import fr.lorveto.shared.network.exception.BusinessRuleException

class PasswordError6(e: BusinessRuleException) : InteractorError(e)
