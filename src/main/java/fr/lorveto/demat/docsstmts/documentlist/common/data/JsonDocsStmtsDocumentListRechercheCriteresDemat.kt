package fr.lorveto.demat.docsstmts.documentlist.common.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Json value for recherche criteres demat
 *
 * @property mapDocuments the documents map
 * @property mapDocumentsPro the pro documents map
 * @property mapMif2 the MIF2 documents map
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonDocsStmtsDocumentListRechercheCriteresDemat(
    @JsonProperty("mapDocuments")
    val mapDocuments: Map<String, JsonDocsStmtsDocumentType> = emptyMap(),
    @JsonProperty("mapDocumentsPro")
    val mapDocumentsPro: Map<String, JsonDocsStmtsDocumentType> = emptyMap(),
    @JsonProperty("mapMif2")
    val mapMif2: Map<String, JsonDocsStmtsDocumentType> = emptyMap()
)
