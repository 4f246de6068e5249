package fr.lorveto.hubsaving.synthesis.domain

/**
 * Every identity field here may be null, so callers must handle missing names; isPostedMember is
 * always set.
 */
data class HubSavingFamilyMember(

    /**
     * Identification unique du membre de la famille
     */
    val memberId: String?,

    /**
     * Civilité du membre de la famille
     */
    val civility: String?,

    /**
     * Prénom du membre de la famille
     */
    val firstName: String?,

    /**
     * Nom du membre de la famille
     */
    val lastName: String?,

    val isPostedMember: Boolean
)
