/*
 * Typed error thrown when the password change returns status 2.
 */
package fr.lorveto.core.interactors

import fr.lorveto.shared.network.exception.BusinessRuleException

class PasswordError2(e: BusinessRuleException) : InteractorError(e)
