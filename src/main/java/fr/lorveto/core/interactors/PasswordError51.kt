/*
 * Typed error thrown when the password change returns status 51.
 */
package fr.lorveto.core.interactors

import fr.lorveto.shared.network.exception.BusinessRuleException

class PasswordError51(e: BusinessRuleException) : InteractorError(e)
