/*
 * Single-method contract that takes the ChangePasswordActivity to inject.
 */
package net.norvemex.mescomptes.authentication.password

interface ChangePasswordInjector {
    fun inject(activity: ChangePasswordActivity)
}
