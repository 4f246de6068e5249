/*
 * Decides how a card ceiling change must be authenticated, calling the server only when the
 * CHANGE_CARD_CEILING feature flag is on. resolveAuthentication reads the key pass activation
 * status, picks the sca type from the digital key choice, sends the request through the repository
 * and hands the returned sca id and provider id to the factory, which builds an
 * AuthenticationMethod.
 */
package fr.lorveto.android.common.card.ceiling.authentication.domain

import fr.lorveto.android.common.card.ceiling.authentication.data.CardCeilingAuthenticationRepository
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class CardCeilingAuthenticator(
    private val authenticationRepository: CardCeilingAuthenticationRepository,
    private val keypassRewriteStatusFacade: StatusChecker,
    private val authenticationTypeChecker: CardCeilingAuthenticationFactory,
    private val featureFlipper: FeatureFlipper,
    private val applicationName: ApplicationName
) {
    fun resolveAuthentication(data: AuthenticationData): AuthenticationMethod? {
        // With the flag off the result is NoAuthentication and nothing is sent; a null result
        // instead means the repository call returned null.
        return if (featureFlipper.isEnabled(FeatureFlag.CHANGE_CARD_CEILING)) {
            val isKeyPassRewriteEligible = keypassRewriteStatusFacade.isActivationAllowed()
            val scaType = if (data.isAuthenticationByDigitalKey) {
                "DIGITAL-KEY"
            } else {
                "SMS-CODE"
            }
            // notify is the inverse of key pass eligibility, so an eligible user gets notify
            // false, and the same eligibility is passed as isKeyPassActivated below.
            authenticationRepository.authenticate(
                CardCeilingAuthenticationParam(
                    userType = bankPrefix,
                    maskedPan = data.maskedPan,
                    cardType = data.cardType,
                    scaType = scaType,
                    newPayment = data.newPayment,
                    newWithDrawal = data.newWithDrawal,
                    expirationDate = data.expirationDate,
                    notify = !isKeyPassRewriteEligible
                )
            )?.let { authenticationResponse ->
                authenticationTypeChecker.createAuthenticationMethod(
                    isKeyPassActivated = isKeyPassRewriteEligible,
                    scaType = scaType,
                    scaId = authenticationResponse.cardCeilingAuthenticationData.sca.scaId,
                    transactionId = authenticationResponse.cardCeilingAuthenticationData.sca.providerAuthenticationId
                )
            }
        } else {
            AuthenticationMethod.NoAuthentication
        }
    }

    /**
     * Recomputed on each read: HELLOBANK yields "HB", and every other application yields "BNPP".
     */
    private val bankPrefix: String
        get() = if (applicationName == ApplicationName.HELLOBANK) {
            "HB"
        } else {
            "BNPP"
        }

    companion object
}
