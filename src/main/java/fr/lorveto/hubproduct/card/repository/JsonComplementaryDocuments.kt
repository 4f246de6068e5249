/*
 * Groups complementary documents under a title typed non-null, while the document list itself may
 * be absent or null.
 */
package fr.lorveto.hubproduct.card.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonComplementaryDocuments(
        @JsonProperty("title") val title: String,
        @JsonProperty("documents") val documents: List<JsonDocument>?)
