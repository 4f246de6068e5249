/*
 * Builds a check-scan authentication configuration for one account and hands it to the scan-result
 * listener. submitCheckScan finds the account among the eligible ones. It takes the IBAN from the
 * account or from the RIB lookup, and the BIC from the RIB. It adds the session's names through
 * resolveFirstName and truncateLastName, then marks the profile as authenticated. A missing
 * account, BIC or IBAN throws before the listener is called.
 */
package fr.lorveto.core.interactors.checkscan.authenticate

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.core.checkscan.CheckScanAuthenticateConfiguration
import fr.lorveto.core.checkscan.repository.AuthenticationException
import fr.lorveto.core.checkscan.repository.EligibleAccountSource
import fr.lorveto.core.checkscan.repository.RateLimitException
import fr.lorveto.core.checkscan.repository.ScanResultListener
import fr.lorveto.core.repository.rib.RibRepository
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService
import fr.lorveto.shared.entity.nosecure.BankSpace
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserCredentialsRepository

open class CheckScanAuthenticateInteractor(
        private val checkScanAuthenticateRepository: ScanResultListener,
        private val ribDetailRepository: RibRepository,
        private val profileNotificationInteractor: ProfileNotificationService,
        private val instanceIdRepository: UserCredentialsRepository,
        private val sessionRepository: SessionStore,
        private val infosClientRepository: AuthenticationRepository,
        private val checkScanDepositEligibilityRepository: EligibleAccountSource,
        private val featureFlipper: FeatureFlipper) {

    companion object {}

    /**
     * accountId is matched against each eligible account's ibanCrypteAlias and is also the key
     * passed to getRib.
     */
    open fun submitCheckScan(accountId: String, isTablet: Boolean) {

        var cvId = ""
        checkScanDepositEligibilityRepository.clear()
        val account = checkScanDepositEligibilityRepository
                .getEligibleAccounts()
                .firstOrNull { it.ibanCrypteAlias == accountId } ?: throw AuthenticationException()

        val ibanChiffreEnabled = featureFlipper.isEnabled(FeatureFlag.SCAN_CHECK_IBAN_CHIFFRE)
        // The encrypted IBAN is used only when the flag is on and the account carries a non-empty
        // one; the same choice is reported in isIbanChiffreReceived.
        val readIbanChiffre = ibanChiffreEnabled && account.ibanChiffre.isNullOrEmpty().not()

        val ribDetail = ribDetailRepository.getRib(accountId)

        // A RIB without a BIC value throws RateLimitException before any IBAN is read.
        val bicValue = ribDetail.bic?.bicValue ?: throw RateLimitException()
        // The trailing elvis binds to the else branch only: a null RIB IBAN throws
        // RateLimitException, while a null encrypted IBAN throws AuthenticationException.
        val iban = if (readIbanChiffre) account.ibanChiffre ?: throw AuthenticationException() else ribDetail.iban
                ?: throw RateLimitException()
        val identity = infosClientRepository.authenticationSession

        try {
            // Profiles already carrying this flag send an empty cvId; the login is read only for
            // the others.
            if (!sessionRepository.profile.hasFlag("isJalriLorAuthenticated")) {
                cvId = instanceIdRepository.login
            }
        } catch (e: BnpNetworkException) {
            // the instance id is optional, an empty one is sent instead
        }
        // On tablets enablePushToken is always false and notification settings are not queried.
        checkScanAuthenticateRepository.onScanResult(CheckScanAuthenticateConfiguration(
                iban = iban,
                firstName = resolveFirstName(identity.firstName),
                lastName = truncateLastName(identity.lastName),
                bic = bicValue,
                pushToken = cvId,
                enablePushToken = if (isTablet) false else profileNotificationInteractor.isNotificationEnabled(),
                isIbanChiffreReceived = readIbanChiffre))
        // Runs only after onScanResult returns, so any exception thrown earlier leaves the profile
        // unmarked.
        profileNotificationInteractor.markJalriLorAuthenticated()
    }

    fun truncateLastName(lastName: String): String {
        // Names longer than 40 characters keep their first 37 and gain an ellipsis, so a
        // 45-character name becomes 37 + 3 = 40 characters; a name of exactly 40 is left
        // unchanged.
        return if (lastName.length > 40) lastName.substring(0, 37) + "..." else lastName
    }

    // Pro profiles on the MES_COMPTES space send a blank first name
    fun resolveFirstName(firstName: String): String =
            if (sessionRepository.profile.userType == BankSpace.MES_COMPTES && sessionRepository.segment == ProfileType.PRO) {
                " "
            } else {
                firstName
            }
}
