/*
 * Builds the offline balance service and the user profile service from repositories the caller
 * passes in, and returns a new instance on each call. Only createOfflineInteractor reads the
 * userId stored on the factory. A factory made with the no-argument constructor must therefore
 * have userId assigned before that call. createUserProfileInteractor works either way.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled

import fr.lorveto.core.interactors.profile.UserProfileInteractor
import fr.lorveto.core.repository.FileRepository
import fr.lorveto.offline.OfflineBalanceService
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.offline.repository.OfflineInfoApi
import fr.lorveto.offline.repository.OfflineTokenProvider
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository

class EnrolledDependencyFactory {
    /**
     * Declared lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException. createOfflineInteractor would hit this on a factory
     * built through the empty constructor.
     */
    lateinit var userId: String

    constructor()

    constructor(userId: String) {
        this.userId = userId
    }

    fun createOfflineInteractor(
        repository: OfflineTokenProvider,
        repositoryV2: OfflineInfoApi,
        userRepository: UserRepository,
        instanceIdRepository: UserCredentialsRepository,
        weatherComputer: WeatherComputer,
        featureFlipper: FeatureFlipper
    ): OfflineBalanceService {
        // userId is passed by position as the fifth argument, between the credentials repository
        // and the weather computer, so keep this order in step with the service constructor.
        return OfflineBalanceService(repository, repositoryV2, userRepository, instanceIdRepository, userId, weatherComputer, featureFlipper)
    }

    fun createUserProfileInteractor(
        sessionRepository: SessionStore,
        userRepository: UserRepository,
        pictureRepository: FileRepository,
        profileNotificationInteractor: ProfileNotificationService
    ): UserProfileInteractor {
        return UserProfileInteractor(sessionRepository, userRepository, pictureRepository, profileNotificationInteractor)
    }
}
