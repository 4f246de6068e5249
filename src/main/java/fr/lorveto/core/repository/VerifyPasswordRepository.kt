package fr.lorveto.core.repository

import fr.lorveto.core.entity.verifypassword.VerifyPasswordParameter
import fr.lorveto.core.entity.verifypassword.VerifyPasswordResponse

/**
 * Vérification du mot de passe utilisateur
 */
interface VerifyPasswordRepository {

    /**
     * @param verifyPasswordParameter les paramètres de vérification du mot de passe
     * @return la réponse
     */
    fun verifyPassword(verifyPasswordParameter: VerifyPasswordParameter): VerifyPasswordResponse
}
