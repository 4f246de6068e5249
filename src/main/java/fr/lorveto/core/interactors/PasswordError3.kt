/*
 * Typed error thrown when the password change returns status 3.
 */
package fr.lorveto.core.interactors

import fr.lorveto.shared.network.exception.BusinessRuleException

class PasswordError3(e: BusinessRuleException) : InteractorError(e)
