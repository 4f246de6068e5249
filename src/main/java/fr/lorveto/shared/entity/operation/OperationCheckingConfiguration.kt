package fr.lorveto.shared.entity.operation

/**
 * Configuration pour lancer la vérification d'opérations (Operation Checking).
 * @param accountId Identifiant du compte concerné.
 * @param listPastOperation Liste des opérations passées.
 */
data class OperationCheckingConfiguration(
    val accountId: String,
    val listPastOperation: List<Operation>
) {
    /**
     * Prints the whole list through each Operation's toString, so the output grows with the number
     * of past operations.
     */
    override fun toString(): String =
        "OperationCheckingConfiguration(accountId=$accountId, listPastOperation=$listPastOperation)"
}
