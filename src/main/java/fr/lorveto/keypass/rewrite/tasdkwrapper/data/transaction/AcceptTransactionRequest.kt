package fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction

/**
 * Only contextId is required. A null token or signature is carried through as null and is not
 * replaced with a default value.
 */
data class AcceptTransactionRequest(

    /**
     * The context identifying the transaction.
     */
    val contextId: String,

    /**
     * The transaction token, can be null.
     */
    val token: String?,

    /**
     * The signature, can be null.
     */
    val signature: String?
) {

    override fun toString(): String {
        return "AcceptTransactionRequest(contextId=$contextId, token=$token, signature=$signature)"
    }
}
