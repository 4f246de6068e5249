/*
 * Immutable value bundling what a grid login step carries: user inputs, bank space, grid identity
 * and type, and server security data. Equality and copying come from its properties.
 */
package fr.lorveto.android.common.grid

import fr.lorveto.shared.android.authentication.LoginInputs
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType
import fr.lorveto.shared.entity.nosecure.BankSpace

data class LoginRpimTypeAuthentication(
    val loginInputs: LoginInputs,
    val userType: BankSpace,
    val gridId: String,
    val gridType: PasswordGridType,
    val execution:String,
    val templateLCLF: JsonCASSecurityResponse,
    val isEncryptedId: Boolean
)
