/*
 * Checks whether the stored phone number has status UPDATED and hands the outcome to
 * LyfPayPresenter as a PhoneCheckResult. A BnpNetworkException thrown while reading the status
 * becomes CheckFailed instead of propagating. proceed only delegates the app launch to the same
 * presenter.
 */
package fr.lorveto.android.common.mobilepayments

import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.network.exception.BnpNetworkException

class LyfPayEntryPresenter(private val presenter: LyfPayPresenter,
                                    private val phoneNumberInteractor: PhoneNumberInteractor) {

    fun checkPhoneNumberVersion() {
        val result = try {
            // Any status other than UPDATED requires an update, not just one particular stale
            // value.
            if (phoneNumberInteractor.status != PhoneStatus.UPDATED) {
                PhoneCheckResult.UpdateRequired
            } else {
                PhoneCheckResult.UpToDate
            }
        } catch (exception: BnpNetworkException) {
            PhoneCheckResult.CheckFailed
        }

        presenter.handleResponse(result)
    }

    fun proceed() {
        presenter.launchLyfPay()
    }

    sealed class PhoneCheckResult {
        object UpToDate : PhoneCheckResult()
        object UpdateRequired : PhoneCheckResult()
        object CheckFailed: PhoneCheckResult()
    }
}
