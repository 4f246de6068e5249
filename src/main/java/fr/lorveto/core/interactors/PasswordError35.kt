/*
 * Typed error thrown when the password change returns status 35.
 */
package fr.lorveto.core.interactors

import fr.lorveto.shared.network.exception.BusinessRuleException

class PasswordError35(e: BusinessRuleException) : InteractorError(e)
