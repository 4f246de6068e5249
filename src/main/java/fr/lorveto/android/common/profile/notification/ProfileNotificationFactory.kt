/*
 * Builds the push-token ScanProcessor and the ProfileNotificationService for profile
 * notifications. createPushTokenRepository chooses a no-op or a real implementation from the data
 * source factory's enabled flag. Its result fits the checkScanUpdatePushTokenRepository parameter
 * of createProfileNotificationRepository. The factory keeps no state, so each call returns new
 * objects.
 */
package fr.lorveto.android.common.profile.notification

import fr.lorveto.core.checkscan.repository.ScanProcessor
import fr.lorveto.bellaren.repository.tessi.updatePushToken.NoOpPushTokenRepository
import fr.lorveto.bellaren.repository.tessi.updatePushToken.PushTokenUpdateRepository
import fr.lorveto.bellaren.repository.tessi.updatePushToken.UpdatePushTokenRepository
import fr.lorveto.profile.core.profilenotification.ProfileNotificationDisabledRepository
import fr.lorveto.profile.core.profilenotification.ProfileNotificationRepository
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository

class ProfileNotificationFactory {
    /**
     * The factory argument is read only for its enabled flag and is not passed on.
     */
    fun createPushTokenRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): ScanProcessor {
        val repository: ScanProcessor =
                if (factory.enabled) {
                    // This branch is taken when factory.enabled is true, and it receives none of
                    // the other arguments.
                    NoOpPushTokenRepository()
                } else {
                    // This branch is taken when enabled is false. It wraps a newly created
                    // PushTokenUpdateRepository together with the cache manager and error
                    // reporter.
                    UpdatePushTokenRepository(
                            PushTokenUpdateRepository(),
                            cacheManager,
                            exceptionLogger)

                }
        return repository
    }

    fun createProfileNotificationRepository(repository: ProfileNotificationRepository,
            sessionRepository: SessionStore,
            userRepository: UserRepository,
            instanceIdRepository: UserCredentialsRepository,
            accountListRepository: AccountRepository,
            checkScanUpdatePushTokenRepository: ScanProcessor,
            notificationDisabledDuringLastSessionRepository: ProfileNotificationDisabledRepository): ProfileNotificationService {
        // The arguments reach the service constructor by position, so their order here must match
        // that constructor.
        return ProfileNotificationService(
            repository,
                sessionRepository,
                userRepository,
                instanceIdRepository,
                accountListRepository,
                checkScanUpdatePushTokenRepository,
                notificationDisabledDuringLastSessionRepository
        )
    }
}
