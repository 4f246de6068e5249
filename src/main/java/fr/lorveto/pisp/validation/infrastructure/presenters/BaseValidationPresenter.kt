/*
 * Forwards each request one-to-one to the OtpView it was given and keeps no state of its own, so
 * calls may come in any order; ValidationPresenter extends it.
 */
package fr.lorveto.pisp.validation.infrastructure.presenters

import fr.lorveto.pisp.validation.infrastructure.OtpView

open class BaseValidationPresenter(private val view: OtpView) {

    fun onResendRequested() = view.onResend()

    fun onOtpRequested() = view.showResendButton()

    fun onCancelRequested() = view.onCancel()

    fun onLoadingRequested() = view.showLoading()
}
