/*
 * Grid fetch outcome: SuccessOld holds only the legacy grid, Success adds the keypass template and
 * execution, and Failure wraps the thrown error.
 */
package fr.lorveto.authentication.keypassrewrite.interactor

import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGrid

sealed class PasswordGridResult {
    data class SuccessOld(val passwordGrid: PasswordGrid) : PasswordGridResult()
    data class Success(val passwordGrid: PasswordGrid, val templateLcf: JsonCASSecurityResponse, val execution: String) : PasswordGridResult()
    data class Failure(val throwable: Throwable) : PasswordGridResult()
}
