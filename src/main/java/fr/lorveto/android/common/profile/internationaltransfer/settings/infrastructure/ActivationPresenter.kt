/*
 * Declares the presenter operations for activation: setup, transaction polling and status refresh.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure

interface ActivationPresenter {

    fun initialize()

    fun checkTransaction(isActivation: Boolean, idTransaction: String)

    fun refreshStatus(isActivation: Boolean)

}
