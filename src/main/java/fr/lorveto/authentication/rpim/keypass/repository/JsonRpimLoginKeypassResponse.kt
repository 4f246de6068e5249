/*
 * Models the two JSON bodies the keypass login endpoint returns. Jackson is never asked for the
 * sealed parent, so no type discriminator is needed: RpimLoginDataSource picks Success or Failure
 * itself from the status code. Unknown fields are ignored at every level, and @Keep stops the
 * shrinker from removing classes that are read by reflection.
 */
package fr.lorveto.authentication.rpim.keypass.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
sealed class JsonRpimLoginKeypassResponse {
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Success(
        @JsonProperty("codeRetour") val returnCode: Int,
        @JsonProperty("message") val message: String,
        @JsonProperty("data") val data: SuccessData
    ) : JsonRpimLoginKeypassResponse()

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class SuccessData(
        @JsonProperty("codeRetour") val codeRetour: Int,
        @JsonProperty("message") val message: String,
        @JsonProperty("signatureBNPP") val signature: String,
        @JsonProperty("tokenMdpBNPP") val token: String
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Failure(@JsonProperty("errors") val data: FailureData) : JsonRpimLoginKeypassResponse()

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class FailureData(@JsonProperty("codes") val errorMessages: String)
}
