/*
 * Receives the outcome: an error model, or the password token with its signature.
 */
package fr.lorveto.android.common.authentication.verifypassword

import fr.lorveto.shared.error.ErrorDisplayModel

interface VerifyPasswordView {
    fun showError(error: ErrorDisplayModel)
    fun showResult(tokenPassword: String, tokenPasswordSignature: String)
}
