/*
 * Top-level Jackson model for the recent-documents response, wrapping its "data" object.
 */
package fr.lorveto.demat.docsstmts.recent.lastdocuments.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonDocsStmtsLastDocumentsResponse(
    @param:JsonProperty("data")
    val data: JsonDocsStmtsLastDocumentsData,
)
