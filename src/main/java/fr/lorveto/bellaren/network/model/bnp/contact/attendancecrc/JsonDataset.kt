package fr.lorveto.bellaren.network.model.bnp.contact.attendancecrc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * Unknown fields are ignored. A data value with no numbers in it gives null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDataset(
    // the data can either be a list of integers or a string
    @JsonProperty("data")
    @JsonDeserialize(
        using = JsonAcceptStringAsNullDeserializer::class
    )
    val data: List<Int>?,

    @JsonProperty("label")
    val label: String?,
)
