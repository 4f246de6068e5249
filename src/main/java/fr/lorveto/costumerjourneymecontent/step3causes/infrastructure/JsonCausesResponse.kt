package fr.lorveto.costumerjourneymecontent.step3causes.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Json response contract matching json example in [fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseApiDataSource]
 */
@Keep
data class JsonCausesResponse(
    @JsonProperty("message") val messageList: List<JsonCauseMessage>
)
