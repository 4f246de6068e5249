/*
 * Request body whose fields @Keep protects from renaming, so Jackson serialises their names
 * unchanged.
 */
package fr.lorveto.bellaren.paylib.activation.repository.askaf

import androidx.annotation.Keep

@Keep
data class JsonPaylibAskAFParams(
    val strongAuthenticationType: String,
    val account: String
)
