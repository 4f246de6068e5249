/*
 * Input to the data source, where scaId fills the URL template and credential fills the JSON body.
 */
package fr.lorveto.pisp.validation.repository

data class PispScaValidateRequest(
    val scaId: String,
    val credential: String,
)
