/*
 * Carries the bearer token and the scaId that ScaTokenDataSource puts into the header and the URL.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

data class ScaValidationRequest(
    val token: String,
    val scaId: String
) {
    /**
     * Prefixed "ValidationScaRequest" rather than the class name.
     */
    override fun toString(): String {
        return kotlin.text.buildString {
            append("ValidationScaRequest")
            append("(token=")
            append(token)
            append(", scaId=")
            append(scaId)
            append(")")
        }
    }
}
