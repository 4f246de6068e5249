/*
 * Builds the SMS-step interactor from its four collaborators and returns it as the public
 * SmsAuthenticationState type, so callers outside this module can get one without seeing the
 * internal implementation class.
 */
package fr.lorveto.bellaren.card.ceilings.update.smsauthentication

import fr.lorveto.android.common.card.ceiling.authentication.domain.CardCeilingAuthenticator
import fr.lorveto.android.common.card.ceiling.update.CeilingUpdateState
import fr.lorveto.card.ceilings.update.smsauthentication.domain.SmsAuthenticationState
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateSync
import fr.lorveto.bellaren.card.ceilings.update.smsauthentication.domain.SmsAuthenticationInteractorImpl
import fr.lorveto.shared.android.managers.DeviceInfoManager

class SmsAuthenticationFactory {

    /**
     * Arguments are passed straight through in the same order, and each call creates a new
     * interactor that no other caller shares.
     */
    fun createAuthenticationInteractor(
        cardCeilingsUpdateInMemory: CeilingUpdateState,
        updateValidationRepository: CardCeilingUpdateSync,
        deviceManager: DeviceInfoManager,
        cardCeilingAuthenticationInteractor: CardCeilingAuthenticator
    ): SmsAuthenticationState =
        SmsAuthenticationInteractorImpl(
            cardCeilingsUpdateInMemory,
            updateValidationRepository,
            deviceManager,
            cardCeilingAuthenticationInteractor
        )
}
