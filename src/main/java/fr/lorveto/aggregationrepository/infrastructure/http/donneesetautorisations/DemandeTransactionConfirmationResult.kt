/*
 * Closed outcome of a confirmation: Success or Failure, and neither one carries any data.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

sealed class DemandeTransactionConfirmationResult {
    object Success : DemandeTransactionConfirmationResult()
    object Failure : DemandeTransactionConfirmationResult()
}
