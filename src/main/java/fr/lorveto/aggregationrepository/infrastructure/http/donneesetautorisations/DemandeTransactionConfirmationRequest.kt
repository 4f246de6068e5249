/*
 * Input for a confirmation: the data source puts id into the URL placeholder and accessToken into
 * the jws header.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

data class DemandeTransactionConfirmationRequest(
    val token: String,
    val id: String,
    val accessToken: String
)
