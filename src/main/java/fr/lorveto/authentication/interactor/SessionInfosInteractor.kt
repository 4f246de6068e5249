/*
 * Keeps session data in step with the authentication repository. updateClientInfos merges two
 * customer flags into the stored profile, and saveAttemptCount copies the repository's message
 * count into the session attempts.
 */
package fr.lorveto.authentication.interactor

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.aggregation.repository.MessageCountResult
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

open class SessionInfosInteractor(
    private val sessionRepository: SessionStore,
    private val infosClientRepository: AuthenticationRepository
) {
    open fun updateClientInfos() {
        try {
            val oldProfile = sessionRepository.profile
            val customerInfos = infosClientRepository.authenticatedUser
            // Map plus overwrites existing keys, so the two flags take the latest customer values
            // while all other flags are kept.
            val newProfile = oldProfile.copy(
                flags = oldProfile.flags + mapOf(
                    "haveAggregation" to customerInfos.haveAggregation,
                    "isVirementInternationalActivated" to customerInfos.isVirementInternationalActivated
                )
            )
            // The profile is written back only when a flag changed, so repeated calls with
            // unchanged infos leave the store untouched.
            if (newProfile != oldProfile) {
                sessionRepository.profile = newProfile
            }
        } catch (e: BnpNetworkException) {
        }
    }

    /**
     * Reads unreadMessageCount, not the messageCountResult used by saveAttemptCount; Empty counts
     * as 0.
     */
    val attemptCount: Int
        get() = when (val result = infosClientRepository.unreadMessageCount) {
            is MessageCountResult.Success -> result.messageCount
            is MessageCountResult.Empty -> 0
        }

    fun saveAttemptCount() {
        val count = when (val result = infosClientRepository.messageCountResult) {
            is MessageCountResult.Success -> result.messageCount
            is MessageCountResult.Empty -> 0
        }
        sessionRepository.setAttempts(count)
    }
}
