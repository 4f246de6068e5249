package fr.lorveto.demat.featureaccess.infrastructure

/**
 * Calls may arrive through the main-thread decorator from FeatureAccess.
 */
interface FeatureAccessView {
    /** Ouvre le service cdemat. */
    fun openCdemat()

    /** Affiche le message d'erreur indiquant que le relevé en ligne est indisponible. */
    fun showOnlineStatementUnavailable()

    /** Affiche le message d'erreur indiquant que le service cdemat est indisponible. */
    fun showCdematUnavailable()

    /** Ouvre le relevé de compte dématérialisé. */
    fun openOnlineStatement()

    /**
     * Affiche un message d'erreur.
     *
     * @param messageRes L'id du message d'erreur.
     */
    fun showError(messageRes: Int)
}
