/*
 * Exposes one factory method and three read-only properties. The method builds a
 * ChangePasswordInjector from the given ChangePasswordModule. The properties are typed
 * VerifyPasswordActivityCallback, VerifyPasswordListener and ValidateActivityVisitor.
 */
package net.norvemex.mescomptes.authentication.grid

import net.norvemex.mescomptes.authentication.password.ChangePasswordInjector
import net.norvemex.mescomptes.authentication.password.ChangePasswordModule
import net.norvemex.mescomptes.authentication.verifypassword.VerifyPasswordActivityCallback
import net.norvemex.mescomptes.keypass.operations.detail.VerifyPasswordListener
import net.norvemex.mescomptes.keypassrewrite.ValidateActivityVisitor

interface AuthenticationComponent {
    fun createPasswordComponent(module: ChangePasswordModule): ChangePasswordInjector
    val verifyPasswordComponent: VerifyPasswordActivityCallback

    val keypassDetail: VerifyPasswordListener
    val keypassRewrite: ValidateActivityVisitor
}
