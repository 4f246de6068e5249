package fr.lorveto.demat.featureaccess.infrastructure

/**
 * Each check ends in a call on FeatureAccessView, either to open a service or to show a message.
 */
interface FeatureAccessPresenter {
    /** Contrôle si le relevé en ligne est activé. */
    fun checkOnlineStatement()

    /** Contrôle si le service cdemat est activé et disponible. */
    fun checkCdematAccess()

    /** Contrôle le segment de l'utilisateur pour déterminer le message d'erreur à afficher. */
    fun checkSessionAccess()
}
