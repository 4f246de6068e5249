package fr.lorveto.core.shared.keypass.interactor

import fr.lorveto.core.shared.keypass.domain.KeyPassData
import fr.lorveto.core.shared.keypass.repository.KeypassRepository
import fr.lorveto.core.shared.keypass.repository.KeypassRepositoryException
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository

/**
 * Main interface for keypass
 */
open class KeyPassInteractor(@JvmField val keyPassDataRepository: KeypassRepository,
                             @JvmField val instanceIdRepository: UserCredentialsRepository,
                             @JvmField val sessionRepository: SessionStore,
                             @JvmField val userRepository: UserRepository) {

    /**
     * Returns keypass data stored in session. If not store creates a new one from instanceIdRepository
     */
    @Throws(KeyPassNotAvailableException::class)
    open fun getKeyPassData(): KeyPassData {
        // A KeypassRepositoryException means nothing is stored yet, so new data is made from the
        // login and saved; a network error means keypass is unavailable.
        try {
            return keyPassDataRepository.getData()
        } catch(e: KeypassRepositoryException) {
            // Only the token is set here; the other fields take their defaults, so the user is not
            // enrolled.
            val data = KeyPassData(instanceIdRepository.getLogin())
            keyPassDataRepository.save(data)
            return data
        } catch(e: BnpNetworkException) {
            throw KeyPassNotAvailableException(e)
        }
    }

    /**
     * Returns keypass data completed with the labels of the current user
     */
    @Throws(BnpNetworkException::class, KeyPassNotAvailableException::class)
    fun getKeyPassDataForUser(): KeyPassData {
        // Throws KeyPassNotAvailableException before any profile lookup if stored data cannot be
        // read.
        val currentData = getKeyPassData()
        try {
            val profile = sessionRepository.profile
            // When the session profile differs from the stored telematicId, the user's labels are
            // taken from the profile and enrollment is reset to false. The result is not saved.
            if (currentData.telematicId != profile.identifier) {
                return currentData.copy(telematicId = profile.identifier,
                                         userName = profile.displayName,
                                         isUserEnrolled = false,
                                         isEasyReenrollment = profile.hasFlag("keypassEasyReenrollment"))
            }
            // else, nothing to do -- already in current data
        } catch(e1: SessionStore.SessionException) {  // TODO: à voir ce que ça donne pour multi user
            // Client : on le recup s'il n'est pas deja present ou si on a pas l'indentifier code
            if (currentData.userName == null || currentData.telematicId == null) {
                // Labels come from the stored users only when exactly one exists; with none or
                // several the data stays unchanged. Any network error here is ignored.
                try {
                    if (userRepository.getAllUsers().size == 1) {
                        // s'il n'y a qu'un client enregistré, on recupère ses labels
                        val user = userRepository.getAllUsers()[0]
                        return currentData.copy(telematicId = user.identifier,
                                                userName = user.displayName,
                                                isUserEnrolled = false,
                                                isEasyReenrollment = user.hasFlag("keypassEasyReenrollment"))
                    }
                    // on ne recupere pas les labels car il y a plusieurs clients ou aucun
                } catch(exception: BnpNetworkException) {
                    // do nothing, s'il y a un problem on recupere pas les labels
                }

            }
        }
        // Reached when the session matches, or when no labels could be found for a user who is not
        // logged in.
        return currentData
    }

    /**
     * Update the GCM token of KeyPassData store in session store
     */
    @Throws(KeyPassNotAvailableException::class)
    fun updateToken(newToken: String) {
        // Only the token changes; all other stored fields are kept.
        val data = getKeyPassData().copy(gcmToken = newToken)
        keyPassDataRepository.save(data)
    }

    /**
     * Sets user enrolled status in session datastore
     */
    @Throws(KeyPassNotAvailableException::class, BnpNetworkException::class)
    fun setEnrolled(isEnrolled: Boolean): KeyPassData {
        // Works on the user-completed data, so a different session user starts out not enrolled.
        val currentData = getKeyPassDataForUser()
        val newData: KeyPassData
        if (isEnrolled) {
            // Saves only on a real change; a repeat call returns the current data without writing.
            if (!currentData.isUserEnrolled) {
                newData = currentData.copy(isUserEnrolled = isEnrolled)
                keyPassDataRepository.save(newData)
            } else {
                // already set
                return currentData
            }
            return newData
        }
        if (currentData.isUserEnrolled) {
            // Unenrolling clears the stored identity, but the returned copy still carries the
            // identifier and name for the caller.
            newData = currentData.copy(telematicId = null,
                                        userName = null,
                                        isUserEnrolled = false)
            keyPassDataRepository.save(newData)
            return currentData.copy(isUserEnrolled = false)
        } else {
            // already not set
            return currentData
        }
    }
}
