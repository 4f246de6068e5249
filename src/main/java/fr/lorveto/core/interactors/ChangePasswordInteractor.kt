/*
 * Validates a password-change form locally, sends it through the repository, then turns the
 * returned status into a typed InteractorError subclass. The local checks throw with codes 14, 13,
 * 12 and 11, which are the same codes the server mapping uses. Callers therefore get one error
 * type per code, whether the check failed locally or on the server.
 */
package fr.lorveto.core.interactors

import fr.lorveto.authentication.entity.password.PasswordChangeConfiguration
import fr.lorveto.core.repository.PasswordChangeRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.BusinessRuleException

open class ChangePasswordInteractor constructor(private val passwordRepository: PasswordChangeRepository) {

    @Throws(BnpNetworkException::class)
    open fun changePassword(formDataPassword: FormDataPassword) {
        val oldPassword = formDataPassword.oldPassword
        val newPassword = formDataPassword.newPassword
        val newPasswordConfirm = formDataPassword.newPasswordConfirm

        // The order of these checks decides which error is thrown. With old, new and confirm all
        // "", the same-password check fires first, so code 14 is thrown rather than 12.
        if (newPassword == oldPassword) {
            throw SamePasswordError(BusinessRuleException(14, null, "modifiercodesecret"))
        }
        if (newPassword != newPasswordConfirm) {
            throw PasswordMismatchError(BusinessRuleException(13, null, "modifiercodesecret"))
        }
        if (newPassword == "") {
            throw EmptyNewPasswordError(BusinessRuleException(12, null, "modifiercodesecret"))
        }
        if (oldPassword == "") {
            throw EmptyOldPasswordError(BusinessRuleException(11, null, "modifiercodesecret"))
        }

        try {
            val result = passwordRepository.requestPasswordChange(
                PasswordChangeConfiguration(
                    formDataPassword.gridId,
                    formDataPassword.oldPassword,
                    formDataPassword.newPassword,
                    formDataPassword.newPasswordConfirm
                )
            )

            // The status is wrapped in a BusinessRuleException and the when chooses a subclass by
            // its code. Codes 10 and 1002 share one type, and an unlisted code such as 5 is thrown
            // as the plain BusinessRuleException.
            val e: BusinessRuleException = BusinessRuleException(result.status.toInt(), null, "modifiercodesecret").let {
                when (it.code) {
                    0 -> PasswordError0(it)
                    // Status 1 is the only outcome that throws nothing: the return leaves
                    // changePassword itself from inside the inline let lambda.
                    1 -> {
                        return
                    }
                    2 -> PasswordError2(it)
                    3 -> PasswordError3(it)
                    4 -> PasswordError4(it)
                    6 -> PasswordError6(it)
                    7 -> PasswordError7(it)
                    10, 1002 -> PasswordError10(it)
                    11 -> EmptyOldPasswordError(it)
                    12 -> EmptyNewPasswordError(it)
                    13 -> PasswordMismatchError(it)
                    14 -> SamePasswordError(it)
                    15 -> PasswordError15(it)
                    33 -> PasswordError33(it)
                    34 -> PasswordError34(it)
                    35 -> PasswordError35(it)
                    50 -> PasswordError50(it)
                    51 -> PasswordError51(it)
                    else -> it
                }
            }
            throw e
        } catch (e: BusinessRuleException) {
            throw e
        }
    }

    companion object
}
