/*
 * Provides a fixed set of five operation type names, built from private string constants.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.constants

/**
 * Known operation type names.
 */
object OperationTypes {
    private val PAYLIB_SOUSCRIPTION = "PAYLIB_SOUSCRIPTION"
    private val PAYLIB_SOUSCRIPTION_AVEC_HCE = "PAYLIB_SOUSCRIPTION_AVEC_HCE"
    private val ACTIVATION_PAYLIB_SANS_CONTACT = "ACTIVATION_PAYLIB_SANS_CONTACT"
    private val PAYLIB_REINIT_MDP = "PAYLIB_REINIT_MDP"
    private val BNPP_P2P = "BNPP_P2P"

    /**
     * Entries follow the declaration order of the constants above.
     */
    val operationNames: Array<String> = arrayOf(PAYLIB_SOUSCRIPTION,
        PAYLIB_SOUSCRIPTION_AVEC_HCE,
        ACTIVATION_PAYLIB_SANS_CONTACT,
        PAYLIB_REINIT_MDP,
        BNPP_P2P)
}
