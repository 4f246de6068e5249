package fr.lorveto.profile.vous.interactor

import fr.lorveto.multiprofile.MultiProfileUsersHelper
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

/**
 * Reads the screen's sections and user state from feature flags, the session and multi-profile
 * data.
 */
class ProfileVousInteractor(
    private val featureFlipper: FeatureFlipper,
    private val sessionRepository: SessionStore,
    private val multiProfileUsersHelper: MultiProfileUsersHelper
) {
    /**
     * Different sections available on this screen
     */
    fun getAvailableSections() =
        listOfNotNull(
            ProfileSection.PARAMETER,
            ProfileSection.DOC,
            ProfileSection.REQUEST.takeIf { featureFlipper.isEnabled(FeatureFlag.GEDEO) },
            ProfileSection.Sponsorship)

    /**
     * Return the current [User]
     */
    fun getUser(): User = sessionRepository.profile

    /**
     * Return true if multi profile users data is available
     */
    fun hasMultiProfileUsers(): Boolean = multiProfileUsersHelper.findSecondaryProfile() != null

    /**
     * Return true if the user is not connected with password
     */
    fun isNotPasswordLogin(): Boolean =
            sessionRepository.account.level != SecurityLevel.PASSWORD
}
