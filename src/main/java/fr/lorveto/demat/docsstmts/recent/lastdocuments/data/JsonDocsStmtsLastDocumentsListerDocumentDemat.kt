/*
 * Jackson model for the "listerDocumentDemat" payload. Its four maps group document types, and
 * only their values are read downstream. Each map defaults to empty when its JSON key is absent,
 * so a missing group adds no documents.
 */
package fr.lorveto.demat.docsstmts.recent.lastdocuments.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.demat.docsstmts.documentlist.common.data.JsonDocsStmtsDocumentType

@Keep
data class JsonDocsStmtsLastDocumentsListerDocumentDemat(
    @param:JsonProperty("mapReleves")
    val mapReleves: Map<String, JsonDocsStmtsDocumentType> = emptyMap(),
    @param:JsonProperty("mapContrats")
    val mapContrats: Map<String, JsonDocsStmtsDocumentType> = emptyMap(),
    @param:JsonProperty("mapRelevesPro")
    val mapRelevesPro: Map<String, JsonDocsStmtsDocumentType> = emptyMap(),
    @param:JsonProperty("mapMif2")
    val mapMif2: Map<String, JsonDocsStmtsDocumentType> = emptyMap(),
)
