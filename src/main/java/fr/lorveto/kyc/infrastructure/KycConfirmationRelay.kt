/*
 * Forwards check-listener callbacks to KycConfirmationInteractor: confirming resolves the FAQ URL,
 * and each check change passes both states through unchanged.
 */
package fr.lorveto.kyc.infrastructure

import fr.lorveto.kyc.interactor.KycConfirmationInteractor

internal class KycConfirmationRelay(private val interactor: KycConfirmationInteractor) : KycCheckListener {

    override fun onConfirm() = interactor.resolveFaqUrl()

    override fun onCheckChanged(isFirstChecked: Boolean, isSecondChecked: Boolean) =
        interactor.onCheckChanged(isFirstChecked, isSecondChecked)

}
