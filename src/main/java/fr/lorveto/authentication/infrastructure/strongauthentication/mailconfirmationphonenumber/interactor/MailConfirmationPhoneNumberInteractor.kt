/*
 * Passes the results of two injected interactors, a phone-number lookup and a code activation, to
 * the presenter as sealed result values. checkPhoneNumber and activateCode are independent of each
 * other. Each makes one blocking call and forwards exactly one result. The exceptions they catch
 * become result cases instead of propagating to the caller.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.interactor

import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.infrastructure.MailConfirmationViewPresenter
import fr.lorveto.core.interactors.phonenumber.PhoneActivationInteractor
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.entity.phonenumber.PhoneNumberInfo
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberActivationException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRequestException

class MailConfirmationPhoneNumberInteractor(
        private val phoneNumberInteractor: PhoneNumberInteractor,
        private val phoneActivationInteractor: PhoneActivationInteractor,
        private val presenter: MailConfirmationViewPresenter) {

    /**
     * Outcome of checkPhoneNumber. Success and Expired carry the fetched details, while Blocked
     * carries nothing.
     */
    sealed class PhoneNumberStatus {
        data class Success(val phoneNumberInfo: PhoneNumberInfo) : PhoneNumberStatus()
        object Blocked : PhoneNumberStatus()
        data class Failure(val e: BnpNetworkException) : PhoneNumberStatus()
        data class Expired(val phoneNumberInfo: PhoneNumberInfo) : PhoneNumberStatus()
    }

    /**
     * Outcome of activateCode. Each failure case keeps the exception that caused it.
     */
    sealed class CodeActivationResult {
        object CodeActivationSuccess : CodeActivationResult()
        data class BadCodePhoneActivation(val e: PhoneNumberActivationException) : CodeActivationResult()
        data class BlockedCodePhoneActivation(val e: PhoneNumberRequestException) : CodeActivationResult()
        data class Failure(val e: BnpNetworkException) : CodeActivationResult()
    }

    fun checkPhoneNumber() {
        presenter.handleActivationResponse(try {
            val phoneNumberInfo = phoneNumberInteractor.phoneNumberDetails
            // The blocked check runs first, so a blocked number is reported as Blocked even when
            // canBeUpdated() would return true. In that case canBeUpdated() is not called at all.
            if (phoneNumberInfo.status == PhoneStatus.BLOCKED || phoneNumberInfo.status == PhoneStatus.BLOCKED_WHEN_UPDATED) {
                PhoneNumberStatus.Blocked
            } else if (phoneNumberInteractor.canBeUpdated()) {
                PhoneNumberStatus.Expired(phoneNumberInfo)
            } else {
                PhoneNumberStatus.Success(phoneNumberInfo)
            }
        } catch (e: BnpNetworkException) {
            PhoneNumberStatus.Failure(e)
        })
    }

    fun activateCode(codeActivation: String) {
        // The result goes to handleResendResponse, not handleActivationResponse. The catch clauses
        // are tried in order, so if either phone exception extended BnpNetworkException, moving
        // the BnpNetworkException clause first would turn those cases into Failure.
        presenter.handleResendResponse(try {
            phoneActivationInteractor.activate(codeActivation)
            CodeActivationResult.CodeActivationSuccess
        } catch (e: PhoneNumberActivationException) {
            CodeActivationResult.BadCodePhoneActivation(e)
        } catch (e: PhoneNumberRequestException) {
            CodeActivationResult.BlockedCodePhoneActivation(e)
        } catch (e: BnpNetworkException) {
            CodeActivationResult.Failure(e)
        })
    }
}
