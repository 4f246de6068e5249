package fr.lorveto.fiabilisationemail.common.emailinformation.domain

/**
 * Activation states of an email address, with the descriptions kept as they stand.
 */
enum class EmailActivationStatus {
    /**
     * A activer
     */
    A_ACTIVER,

    /**
     * A activer mais le cotisant a entré un code d'activation
     */
    A_ACTIVER_ENTRER_CODE,

    /**
     * Activée
     */
    ACTIVEE,

    /**
     * A confirmer
     */
    A_CONFIRMER,

    /**
     * A modifier
     */
    A_MODIFIER,

    /**
     * A renseigner
     */
    A_RENSEIGNER
}
