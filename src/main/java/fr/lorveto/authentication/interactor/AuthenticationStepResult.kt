/*
 * Outcome of an authentication step: Success carries the fetched password grid with its id,
 * execution value and security response template, and Failure holds the error.
 */
package fr.lorveto.authentication.interactor

import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGrid

sealed class AuthenticationStepResult {
    data class Success(
        val passwordGrid: PasswordGrid,
        val gridId: String,
        val execution: String,
        val templateLCLF: JsonCASSecurityResponse,
    ) : AuthenticationStepResult()

    data class Failure(val throwable: Throwable) : AuthenticationStepResult()
}
