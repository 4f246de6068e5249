package fr.lorveto.tipsection.detail.infrastructure.blue

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

// Represents details of a given Tip
@Keep
data class JsonTemplateTipDetails(
    @JsonProperty("template") val template: JsonTemplate,
)
