/*
 * Forwards the banner's dismiss and consent-check actions straight to the interactor, adding no
 * logic of its own.
 */
package fr.lorveto.cashback.enlisted.rubric.onetrust.infrastructure

import fr.lorveto.cashback.enlisted.rubric.onetrust.interactor.OneTrustInteractor

class OneTrustActions (private val interactor: OneTrustInteractor) {
    fun dismiss() = interactor.dismiss()
    fun checkConsent() = interactor.checkConsent()
}
