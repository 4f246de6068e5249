package fr.bellaren.gtea.home.repository.manualactivation

/**
 * Failure carries no detail; callers cannot distinguish the kind of network error.
 */
sealed class ManualActivationResult {

    /**
     * Résultat en succès
     *
     * @property preferencesIdsToEnable la liste des identifiants des préférences à activer
     */
    data class Success(val preferencesIdsToEnable: List<Int>) : ManualActivationResult()

    /**
     * Résultat en échec
     *
     */
    object Failure : ManualActivationResult()
}
