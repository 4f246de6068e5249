/*
 * Jackson-mapped response body of the v2 subscription validation call, as either a success with
 * two identifiers or a failure with a list of code and message pairs. Unknown JSON fields are
 * ignored, and @Keep stops shrinking from removing or renaming the classes Jackson binds to.
 */
package fr.lorveto.bellaren.helloplus.validate.repository.v2

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The sealed parent declares no type discriminator, so a caller must choose the subclass to
 * deserialize into.
 */
sealed class JsonHelloPlusV2ValidateSubscription {

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Success(
        @JsonProperty("accountId")
        val accountId: String,
        @JsonProperty("gccId")
        val gccId: String
    ) : JsonHelloPlusV2ValidateSubscription()

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class FailureWithMessage(
        @JsonProperty("returnCode")
        val returnCode: List<ReturnCode>
    ) : JsonHelloPlusV2ValidateSubscription() {

        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class ReturnCode(
            @JsonProperty("code")
            val code: String,
            @JsonProperty("message")
            val message: String
        )
    }
}
