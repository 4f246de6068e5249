package fr.lorveto.kyc.ipe.domain

/**
 * NONE means neither documents nor data take priority.
 */
enum class PrioritySolicitation {
    /**
     * No priority solicitation
     */
    NONE,

    /**
     * Document solicitation priority
     */
    DOC,

    /**
     * Data solicitation priority
     */
    DATA


}
