package fr.lorveto.fiabilisationemail.common.getuseremail.repository

import fr.lorveto.fiabilisationemail.common.getuseremail.domain.EmailActivationState

/**
 * Parsed user email data; email is null when the response carries no address.
 */
data class UserEmailXmlData(
    val codeRetour: Int,

    // DonneeXmlResponseSealed
    val xmlData: DonneeXmlResponseSealed,

    // Email
    val email: String?,

    // Statut de la demande de mise à jour de l'email
    val emailSolicitationStatus: EmailActivationState
)
