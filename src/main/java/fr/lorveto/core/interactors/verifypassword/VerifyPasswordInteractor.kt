package fr.lorveto.core.interactors.verifypassword

import fr.lorveto.core.entity.verifypassword.VerifyPasswordParameter
import fr.lorveto.core.entity.verifypassword.VerifyPasswordResponse
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.core.repository.VerifyPasswordRepository
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository

class VerifyPasswordInteractor(
        private val sessionRepository: SessionStore,
        private val verifyPasswordRepository: VerifyPasswordRepository,
        private val instanceIdRepository: UserCredentialsRepository,
        private val userInteractor: UserInteractor,
        private val userRepository: UserRepository) {

    /**
     * Vérifie le mot de passe
     *
     * @param password le mot de passe
     * @return la réponse
     */
    @Throws(BnpNetworkException::class)
    fun verifyPassword(password: String): VerifyPasswordResponse {
        // With a verified phone, the user comes from the session and the security level is raised
        // after a successful check.
        if (sessionRepository.isPhoneVerified) {
            val response = buildVerifyPassword(sessionRepository.profile.identifier, password)
            // Runs only after verifyPassword returned, so a thrown check leaves the security level
            // unchanged.
            sessionRepository.account.level = SecurityLevel.PASSWORD
            return response
        } else {
            // Sans session vérifiée, l'utilisateur est retrouvé à partir du dernier utilisateur connu
            val userId = userRepository.findUser(userInteractor.getMostRecentUser().identifier).identifier
            // In this branch the security level is never updated, since there is no verified
            // session.
            return buildVerifyPassword(userId, password)
        }
    }

    /**
     * Execute la vérification du mot de passe sélon les informations fournies
     */
    private fun buildVerifyPassword(userId: String, password: String): VerifyPasswordResponse {
        // Sends the device instance id with the credentials; no transaction or template is set
        // here.
        return verifyPasswordRepository.verifyPassword(VerifyPasswordParameter(
                userId,
                password,
                deviceId = instanceIdRepository.getDeviceId(),
        ))
    }


    /**
     * Vérifie le mot de passe pour une transaction
     *
     * @param password le mot de passe
     * @param transactionId l'identifiant de la transaction
     * @param templateId l'identifiant du template
     * @return la réponse
     */
    @Throws(BnpNetworkException::class)
    fun verifyPasswordForTransaction(password: String, transactionId: String, templateId: String): VerifyPasswordResponse {
        // Requires a session userId and sends no instance id, unlike the login check.
        val response = verifyPasswordRepository.verifyPassword(VerifyPasswordParameter(
                sessionRepository.profile.identifier,
                password,
                transactionId = transactionId,
                templateId = templateId
        ))
        // Raised only once the repository returned without throwing.
        sessionRepository.account.level = SecurityLevel.PASSWORD
        return response
    }

}
