/*
 * Keeps the stored rewrite data in line with the signed-in profile and with enrolment changes.
 * loadData reads the stored record. On a KeypassRewriteNetworkException it builds and saves a
 * fresh record from the login. syncUserData and updateToken start from loadData, and setEnrolment
 * starts from syncUserData, so every path begins with loadData. syncUserData returns a changed
 * copy without saving it, while updateToken and setEnrolment write their result back.
 */
package fr.lorveto.keypass.rewrite.interactor

import fr.lorveto.keypass.rewrite.domain.RewriteData
import fr.lorveto.keypass.rewrite.repository.data.KeypassRewriteDataStore
import fr.lorveto.keypass.rewrite.repository.data.KeypassRewriteNetworkException
import fr.lorveto.keypass.rewrite.repository.data.KeypassRewriteNotAvailableException
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository

open class KeypassRewriteInteractor(
    private val keyPassDataRepository: KeypassRewriteDataStore,
    private val instanceIdRepository: UserCredentialsRepository,
    private val sessionRepository: SessionStore,
    private val userRepository: UserRepository
) {

    @Throws(KeypassRewriteNotAvailableException::class, BnpNetworkException::class)
    open fun loadData(): RewriteData =
        try {
            keyPassDataRepository.data
        } catch (e: KeypassRewriteNetworkException) {
            // The fallback record holds only the login as gcmToken. It is saved before it is
            // returned.
            RewriteData(
                gcmToken = instanceIdRepository.getLogin()
            ).also(keyPassDataRepository::save)
        } catch (e: BnpNetworkException) {
            // Any other BnpNetworkException is wrapped, so callers see
            // KeypassRewriteNotAvailableException.
            throw KeypassRewriteNotAvailableException(e)
        }

    @Throws(BnpNetworkException::class, KeypassRewriteNotAvailableException::class)
    fun syncUserData(): RewriteData {
        val savedData = loadData()

        try {
            val profile = sessionRepository.profile

            // When the stored idTelematic differs from the session profile's identifier, a copy
            // takes the profile's identity and is marked not enrolled. For example, stored id A
            // with profile B yields B, unenrolled. That copy is returned but not saved here.
            if (savedData.idTelematic != profile.identifier) {
                return savedData.copy(
                    idTelematic = profile.identifier,
                    userName = profile.displayName,
                    isUserEnrolled = false,
                    isEasyReenrollment = profile.hasFlag("keypassEasyReenrollment")
                )
            }
        } catch (sessionException: SessionStore.SessionException) {
            //No profile available
            if (savedData.userName == null || savedData.idTelematic == null) {
                // This runs only when there is no session profile and the record lacks a userName
                // or idTelematic. The local user list is used only when it holds exactly one user.
                // With zero or several users, or on a network error, the saved data falls through
                // unchanged.
                try {
                    if (userRepository.getAllUsers().size == 1) {
                        val user = userRepository.getAllUsers()[0]
                        return savedData.copy(
                            idTelematic = user.identifier,
                            userName = user.displayName,
                            isUserEnrolled = false,
                            isEasyReenrollment = user.hasFlag("keypassEasyReenrollment")
                        )
                    }
                } catch (e: BnpNetworkException) {
                    //No users available
                }
            }
        }

        return savedData
    }

    @Throws(KeypassRewriteNotAvailableException::class)
    fun updateToken(newToken: String) {
        // The new token is applied on top of whatever loadData returns, including a freshly
        // created fallback record.
        val newData = loadData().copy(gcmToken = newToken)
        keyPassDataRepository.save(newData)
    }

    @Throws(KeypassRewriteNotAvailableException::class)
    fun setEnrolment(isEnrolled: Boolean): RewriteData {
        // Starting from syncUserData means a profile switch first resets enrolment to false, and
        // the requested value is applied afterwards.
        val savedData = syncUserData()

        // Every branch saves. The first two flip isUserEnrolled. The else branch saves the synced
        // data as it is, which still persists any identity change made by syncUserData.
        return when {
            isEnrolled && !savedData.isUserEnrolled -> {
                savedData.copy(
                    isUserEnrolled = true
                ).also(keyPassDataRepository::save)
            }
            !isEnrolled && savedData.isUserEnrolled -> {
                savedData.copy(
                    isUserEnrolled = false
                ).also(keyPassDataRepository::save)
            }
            else -> {
                savedData.also(keyPassDataRepository::save)
            }
        }
    }

}
