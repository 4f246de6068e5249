package fr.lorveto.bellaren.paylib.activation.repository

/**
 * Classe finale pour l'encapsulation des données d'éligibilité et d'erreur
 */
class EligibilityState {

    /**
     * Code retour
     */
    var code: Int = 0

    /**
     * Message retour
     */
    var message: String? = null

    /**
     * Informations sur l'utilisateur
     */
    var user: PaylibUser? = null

    /**
     * Informations sur les comptes
     */
    var accounts: List<PaylibAccount>? = null
}
