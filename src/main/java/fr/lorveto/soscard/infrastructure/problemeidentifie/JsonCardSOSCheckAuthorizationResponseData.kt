/*
 * Nested data block of the authorization reply, with its own return code and message.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Unknown JSON fields are skipped instead of making the parse fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCardSOSCheckAuthorizationResponseData(
    @JsonProperty("codeRetour")
    val codeRetour: String,
    @JsonProperty("message")
    val message: String
) : BaseData()
