/*
 * BaseData payload whose only field nests InfosDocument under the JSON key infosDocument.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf.urlDocument

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Unknown JSON keys beside infosDocument are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UrlDocumentData (
    @JsonProperty(value = "infosDocument")
        val infosDocument: InfosDocument
) : BaseData()
