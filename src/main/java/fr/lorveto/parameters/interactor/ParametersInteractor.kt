/*
 * Collects account and settings data from several repositories: solicitations, phone and email
 * details, hub entries, keypass state and an aggregation flag. The methods share no state, except
 * that activateKeypass reuses getKeypassRewriteStatus before syncing. Several reads turn a
 * BnpNetworkException into null, so null there means the request failed; other exception types
 * propagate.
 */
package fr.lorveto.parameters.interactor

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.extrabankingservices.hub.domain.HubFeature
import fr.lorveto.extrabankingservices.hub.interactor.HubEntriesInteractor
import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailInformation
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository
import fr.lorveto.keypass.rewrite.domain.ActivationState
import fr.lorveto.keypass.rewrite.interactor.KeypassConfigSynchronizer
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.kyc.ipe.domain.GlobalSolicitationEntity
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationResult
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationsRepository
import fr.lorveto.shared.entity.phonenumber.PhoneNumberInfo
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository

class ParametersInteractor(
    private val getGlobalSolicitationRepository: GlobalSolicitationsRepository,
    private val phoneNumberStatusRepository: PhoneNumberSessionRepository,
    private val emailInformationRepository: EmailInformationRepository,
    private val extraBankingServicesInteractor: HubEntriesInteractor,
    private val keypassRewriteEnrolmentStatusInteractor: KeypassConfigSynchronizer,
    private val keypassRewriteManager: KeypassRewriteManager,
    private val keyPassRepository: StatusRepository,
    private val keypassRewriteStatusFacade: StatusChecker,
    private val infosClientRepository: AuthenticationRepository
) {

    fun hasExtraBankingService(): Boolean {
        // Only the first CashbackFeature among the entries counts; with no such entry or an empty
        // list the answer is false.
        return getExtraBankingServices().filterIsInstance<HubFeature.CashbackFeature>().firstOrNull()
            ?.isActionRequired ?: false
    }

    fun getKycSolicitation(param: String): GlobalSolicitationEntity? {
        // Any result other than Success gives null; exceptions from the repository are not caught
        // here.
        return (getGlobalSolicitationRepository.fetchGlobalSolicitations(param) as? GlobalSolicitationResult.Success)?.globalSolicitationEntity
    }

    fun getKeypassRewriteStatus(): ActivationState? {
        return try {
            // Enabled and allowed gives ACTIVATE, enabled but not allowed gives
            // ACTIVATE_ON_OTHER_DEVICE, and disabled gives NOT_ACTIVATE without querying
            // isActivationAllowed. A network exception from either check gives null.
            if (keyPassRepository.getIsEnabled()) {
                if (keypassRewriteStatusFacade.isActivationAllowed()) ActivationState.ACTIVATE
                else ActivationState.ACTIVATE_ON_OTHER_DEVICE
            } else ActivationState.NOT_ACTIVATE
        } catch (exception: BnpNetworkException) {
            null
        }
    }

    fun activateKeypass(): ActivationState? {
        // The state is read before the token sync and enrollment update, so the caller gets the
        // state from before those calls. Both calls still run when it is null.
        val state = getKeypassRewriteStatus()
        keypassRewriteEnrolmentStatusInteractor.syncTokenFromStatus()
        keypassRewriteManager.updateEnrollment()

        return state
    }

    /**
     * Returns the infos client flag, or null when the request fails.
     */
    fun getInfosClientFlag(): Boolean? {
        return try {
            infosClientRepository.authenticatedUser.haveAggregation
        } catch (exception: BnpNetworkException) {
            null
        }
    }

    /**
     * Unlike the phone number read, nothing here is caught.
     */
    fun getEmailInformation(): EmailInformation? = emailInformationRepository.fetchEmailInformation()

    fun getExtraBankingServices(): List<HubFeature> {
        return extraBankingServicesInteractor.getEntries()
    }

    fun getPhoneNumberStatus(): PhoneNumberInfo? {
        return try {
            phoneNumberStatusRepository.loadInfo()
        } catch (exception: BnpNetworkException) {
            null
        }
    }

}
