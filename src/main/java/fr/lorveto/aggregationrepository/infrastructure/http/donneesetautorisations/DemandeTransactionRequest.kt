/*
 * Input for a transaction request: id fills the URL placeholder, and notify becomes a header.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

data class DemandeTransactionRequest(
    val token: String,
    val id: String,
    val notify: Boolean,
)
