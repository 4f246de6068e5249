/*
 * Drives the SMS one-time-code step of a ceiling update, reading every request value from the
 * shared CeilingUpdateState session. getAuthenticationMethod asks the authenticator which method
 * applies. verifySmsCode submits the code through the same sync call the waiting screen polls
 * with, and turns the repository result into an OtpVerificationResult. On success the server's
 * label is written back into the session for later screens.
 */
package fr.lorveto.bellaren.card.ceilings.update.smsauthentication.domain

import fr.lorveto.android.common.card.ceiling.authentication.domain.AuthenticationData
import fr.lorveto.android.common.card.ceiling.authentication.domain.AuthenticationMethod
import fr.lorveto.android.common.card.ceiling.authentication.domain.CardCeilingAuthenticator
import fr.lorveto.android.common.card.ceiling.update.CeilingUpdateState
import fr.lorveto.card.ceilings.update.smsauthentication.domain.OtpVerificationResult
import fr.lorveto.card.ceilings.update.smsauthentication.domain.SmsAuthenticationState
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateConfiguration
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateSync
import fr.lorveto.core.repository.card.ceiling.CeilingUpdateResult
import fr.lorveto.shared.android.managers.DeviceInfoManager

internal class SmsAuthenticationInteractorImpl(
    private val cardCeilingsUpdateInMemory: CeilingUpdateState,
    private val updateValidationRepository: CardCeilingUpdateSync,
    private val deviceManager: DeviceInfoManager,
    private val cardCeilingAuthenticationInteractor: CardCeilingAuthenticator
) : SmsAuthenticationState() {

    override fun getAuthenticationMethod(): AuthenticationMethod {
        // The session's ceilingCount and ceilingAmount are sent as strings under newPayment and
        // newWithDrawal, and isEnabled decides isAuthenticationByDigitalKey.
        val authenticationData = AuthenticationData(
            maskedPan = cardCeilingsUpdateInMemory.cardReference,
            cardType = cardCeilingsUpdateInMemory.cardType,
            newPayment = cardCeilingsUpdateInMemory.ceilingCount.toString(),
            newWithDrawal = cardCeilingsUpdateInMemory.ceilingAmount.toString(),
            expirationDate = cardCeilingsUpdateInMemory.endDate,
            isAuthenticationByDigitalKey = cardCeilingsUpdateInMemory.isEnabled
        )
        // A null answer from the authenticator means no step is required, so callers always get a
        // non-null method.
        return cardCeilingAuthenticationInteractor
            .resolveAuthentication(authenticationData)
            ?: AuthenticationMethod.NoAuthentication
    }

    /**
     * Each call sends one request. The canal follows the device form factor, and the code travels
     * as the credential, unlike the polling request, which sends null.
     */
    override fun verifySmsCode(smsCode: String): OtpVerificationResult =
        when (
            val response = updateValidationRepository.syncCeilingUpdate(
                CardCeilingsUpdateConfiguration(
                    card = cardCeilingsUpdateInMemory.label,
                    canal = if (deviceManager.isTablet) CardCeilingsConfiguration.Canal.TABLET else CardCeilingsConfiguration.Canal.SMARTPHONE,
                    paymentCeiling = cardCeilingsUpdateInMemory.ceilingCount,
                    withdrawalCeiling = cardCeilingsUpdateInMemory.ceilingAmount,
                    date = cardCeilingsUpdateInMemory.startDate,
                    scaId = cardCeilingsUpdateInMemory.currency,
                    credential = smsCode
                )
            )
        ) {
            is CeilingUpdateResult.Success -> {
                // Only Success stores the label. A Verified result maps to the same outcome but
                // leaves the session comment untouched.
                cardCeilingsUpdateInMemory.setComment(response.ceilingUpdateLabel)
                OtpVerificationResult.Verified
            }
            is CeilingUpdateResult.IncorrectOtp -> OtpVerificationResult.IncorrectOtpWithRemainingAttempts(response.remainingAttempts)
            CeilingUpdateResult.Verified -> OtpVerificationResult.Verified
            // Any other result, such as Pending or Failed, falls through to Unavailable below.
            CeilingUpdateResult.OtpExpired -> OtpVerificationResult.Expired
            else -> OtpVerificationResult.Unavailable
        }
}
