/*
 * Rendering callback; VerificationPresenter calls render only on the most recently added view.
 */
package fr.lorveto.fingerprint.verification.infrastructure

interface VerificationView {
    fun render()
}
