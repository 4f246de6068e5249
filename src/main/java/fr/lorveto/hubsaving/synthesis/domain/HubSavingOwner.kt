package fr.lorveto.hubsaving.synthesis.domain

/**
 * All owner fields are nullable, so a partly unnamed owner is valid.
 */
data class HubSavingOwner(
    /**
     * Civilité du propriétaire
     */
    val civility: String?,

    /**
     * Prénom du propriétaire
     */
    val firstName: String?,

    /**
     * Nom du propriétaire
     */
    val lastName: String?,
)
