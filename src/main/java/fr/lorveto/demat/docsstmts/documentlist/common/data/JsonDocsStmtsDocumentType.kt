/*
 * One document family in the response: its documents, empty when the field is absent, and its
 * required family type, which becomes each mapped Document's funcCode.
 */
package fr.lorveto.demat.docsstmts.documentlist.common.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDocsStmtsDocumentType(
    @JsonProperty("listeDocument")
    val listeDocument: List<JsonDocsStmtsDocument> = listOf(),
    @JsonProperty("typeFamille")
    val familyType: String
)
