/*
 * Jackson model for the "data" object of the response, holding only the "listerDocumentDemat"
 * payload.
 */
package fr.lorveto.demat.docsstmts.recent.lastdocuments.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonDocsStmtsLastDocumentsData(
    @param:JsonProperty("listerDocumentDemat") val listerDocumentDemat: JsonDocsStmtsLastDocumentsListerDocumentDemat,
)
