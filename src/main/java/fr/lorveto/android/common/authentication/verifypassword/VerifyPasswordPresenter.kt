/*
 * Single entry point for verifying a password from its input.
 */
package fr.lorveto.android.common.authentication.verifypassword

interface VerifyPasswordPresenter {
    fun verify(input: VerifyPasswordInput)
}
