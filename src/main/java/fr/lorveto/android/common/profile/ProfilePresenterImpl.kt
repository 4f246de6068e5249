/*
 * Decides what the profile screen shows and routes its two actions, reading session, device,
 * feature-flag and authentication state on each call. load reads the session profile, builds a
 * ProfileDisplayModel of visibility flags through buildDisplayModel and passes it to ProfileView.
 * refreshDisplay separately pushes the two transfer flags. Both actions go through
 * runUnlessRestricted, which shows a server error instead of navigating when the authentication
 * repository reports isAuthenticated. No state is kept between calls, so the order of calls does
 * not change results.
 */
package fr.lorveto.android.common.profile

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.profile.displaymodel.ProfileDisplayModel
import fr.lorveto.android.common.profile.displaymodel.ProfileTransferDisplayModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.profile.fingerprint.FingerprintAuthenticator
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.session.SessionStore

open class ProfilePresenterImpl(
		private val profileView: ProfileView,
		private val profileIsClientUnderAgeView: ProfileUnderAgeView,
		private val sessionRepository: SessionStore,
		private val infosClientRepository: AuthenticationRepository,
		private val deviceManager: DeviceInfoManager,
		private val userPresenter: ProfileDisplayModelMapper,
		private val fingerprintAvailabilityComputer: FingerprintAuthenticator,
		private val featureFlipper: FeatureFlipper,
		private val applicationName: ApplicationName,
		private val errorPresenter: ErrorProvider) : ProfilePresenter {

    override fun refreshDisplay() {
        val transfersDisplayModel = ProfileTransferDisplayModel(hasTransferOption(), isInstantTransferLimited)

        profileView.showDisplayInfo(transfersDisplayModel)
    }

    // Shows a server error instead of running the action when the client repository reports authentication
    fun runUnlessRestricted(action: () -> Unit) {
        if (infosClientRepository.isAuthenticated) {
            profileView.showError(errorPresenter.serverError())
        } else {
            action()
        }
    }

    @Throws(SessionStore.SessionException::class)
    fun buildDisplayModel(user: User): ProfileDisplayModel {
        // Reading the session account can throw SessionException, which propagates to the caller;
        // load catches it.
        val securityLevel = sessionRepository.account.level
        val userDisplayModel = userPresenter.createDisplayModel(user)
        val isGuest = user.isGuest
        // The KeyPass entry needs a non-tablet device and a user who is neither a guest nor a
        // representative.
        val shouldShowKeyPassEntry = !deviceManager.isTablet && !isGuest && !user.isRepresentative
        val shouldShowMainAccountSituation = !user.segment.isPro() && !isGuest
        val shouldShowDeleteAvatarButton = userDisplayModel.avatar != null
        // The link is hidden only in the HIDDEN state; a DISABLED flag still shows it, and
        // shouldShowNotificationFeatureNotEnabled marks that case.
        val shouldShowNotificationLink = !isGuest && !user.segment.isPro() && !deviceManager.isTablet && featureFlipper.getFeatureState(FeatureFlag.NOTIFICATIONS_PARAM_CENTER) != FeatureState.HIDDEN
        val shouldShowUserProfileEntry = !isGuest
        val shouldShowFingerprintEntry = !isGuest && fingerprintAvailabilityComputer.isFingerprintEnabled()
        // A missing haveAggregation key makes this false before the cast is reached; a present
        // value is cast to Boolean.
        val shouldDisplayAggregation = !user.segment.isPro()
                && featureFlipper.isEnabled(FeatureFlag.AGGREGATION)
                && user.flags["haveAggregation"] != null
                && user.flags["haveAggregation"] as Boolean
        // The user id is hidden at every security level except PASSWORD.
        val shouldHideUserId = securityLevel !== SecurityLevel.PASSWORD
        // These three entries, like the risk-profile and profile-feature checks, are shown only
        // while isAuthenticated is false.
        val shouldShowSupportingDocumented = !infosClientRepository.isAuthenticated
        val shouldShowEmailAdress = !infosClientRepository.isAuthenticated
        val shouldShowUpdatePersonalInformation = !infosClientRepository.isAuthenticated
        val shouldShowRiskProfile = isRiskProfileVisible(user)
        val shouldShowProfileBhbEntry = isProfileFeatureAllowed(user)
        val shouldShowProfileBannerEntry = isProfileBannerVisible(user)
        val shouldShowEdocTestEntry = featureFlipper.isEnabled(FeatureFlag.EDOC_TEST) && featureFlipper.isEnabled(FeatureFlag.EDOC)
        val shouldShowRefactoTransacServiceTestEntry = featureFlipper.isEnabled(FeatureFlag.REFACTO_BOURSE_TRANSAC_TEST)
        val partageConsentements = featureFlipper.isEnabled(FeatureFlag.PARTAGE_CONSENTEMENTS)
        val shouldShowNotificationFeatureNotEnabled = featureFlipper.getFeatureState(FeatureFlag.NOTIFICATIONS_PARAM_CENTER) == FeatureState.DISABLED
        // In MESCOMPTES any non-pro user gets the entry; other apps also need CATEG_AUTO_PFM not
        // disabled, so a non-pro user there with it disabled gets false.
        val shouldShowPfmAutoCategEntry = !user.segment.isPro() && (applicationName == ApplicationName.MESCOMPTES || !featureFlipper.isDisabled(FeatureFlag.CATEG_AUTO_PFM))
        val shouldShowFinancialProfile = user.segment != ProfileType.PART
        return ProfileDisplayModel(userDisplayModel, shouldShowKeyPassEntry, shouldShowMainAccountSituation, shouldShowDeleteAvatarButton, shouldShowNotificationLink, shouldShowUserProfileEntry, shouldShowFingerprintEntry, shouldDisplayAggregation, shouldHideUserId, shouldShowSupportingDocumented, shouldShowEmailAdress, shouldShowUpdatePersonalInformation, shouldShowRiskProfile, shouldShowProfileBhbEntry, shouldShowEdocTestEntry, shouldShowRefactoTransacServiceTestEntry, partageConsentements, shouldShowNotificationFeatureNotEnabled, shouldShowPfmAutoCategEntry, shouldShowProfileBannerEntry, shouldShowFinancialProfile)
    }

    /**
     * && binds tighter than ||, so a phone qualifies if either transfer flag is not disabled, and
     * a tablet only if OPTION_INSTANT_TRANSFER is not disabled. For example, a phone with instant
     * disabled but international not disabled gives true.
     */
    fun hasTransferOption() =
            deviceManager.isPhone &&
                    (!featureFlipper.isDisabled(FeatureFlag.OPTION_INSTANT_TRANSFER) || !featureFlipper.isDisabled(FeatureFlag.INTERNATIONAL_TRANSFER)) ||
                    deviceManager.isTablet && !featureFlipper.isDisabled(FeatureFlag.OPTION_INSTANT_TRANSFER)

    override fun load() {
        try {
            // A SessionException from reading the profile or building the model is swallowed,
            // leaving the view as it was.
            val profileDisplayModel = buildDisplayModel(sessionRepository.profile)
            profileView.showProfileDetails(profileDisplayModel)
        } catch (ignored: SessionStore.SessionException) {
        }
    }

    fun isProfileFeatureAllowed(user: User): Boolean {
        return featureFlipper.isEnabled(FeatureFlag.CLIENT_PROFILE) &&
                (applicationName != ApplicationName.HELLOBANK || user.segment != ProfileType.PRO) &&
                !user.segment.isBpf() &&
                !infosClientRepository.isAuthenticated
    }

    /**
     * This requires isBpf while isProfileFeatureAllowed requires the opposite, so the two are
     * never both true for one user. The banner also accepts a CLIENT_PROFILE that is only visible.
     */
    fun isProfileBannerVisible(user: User): Boolean {
        return (featureFlipper.isEnabled(FeatureFlag.CLIENT_PROFILE) || featureFlipper.isVisible(FeatureFlag.CLIENT_PROFILE)) &&
                user.segment.isBpf() &&
                !infosClientRepository.isAuthenticated
    }

    fun isRiskProfileVisible(user: User): Boolean {
        return featureFlipper.isEnabled(FeatureFlag.RISK_PROFILE) &&
                user.segment.isPart() &&
                !infosClientRepository.isAuthenticated
    }

    /**
     * Both actions navigate through the under-age view, and only when runUnlessRestricted lets
     * them run.
     */
    override fun onFirstActionClicked() {
        runUnlessRestricted { profileIsClientUnderAgeView.navigateToAccountRights() }
    }

    override fun onSecondActionClicked() {
        runUnlessRestricted { profileIsClientUnderAgeView.navigateToIdentity() }
    }

    /**
     * On a tablet this equals hasTransferOption, since both reduce to OPTION_INSTANT_TRANSFER not
     * being disabled; on any other device it is false.
     */
    val isInstantTransferLimited: Boolean
        get() = deviceManager.isTablet && !featureFlipper.isDisabled(FeatureFlag.OPTION_INSTANT_TRANSFER)
}
