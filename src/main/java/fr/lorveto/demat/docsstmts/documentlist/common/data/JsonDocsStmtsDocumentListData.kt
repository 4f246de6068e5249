package fr.lorveto.demat.docsstmts.documentlist.common.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Json value for response data
 *
 * @property rechercheCriteresDemat data list
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonDocsStmtsDocumentListData(
    @JsonProperty("rechercheCriteresDemat")
    val rechercheCriteresDemat: JsonDocsStmtsDocumentListRechercheCriteresDemat
) : BaseData()
