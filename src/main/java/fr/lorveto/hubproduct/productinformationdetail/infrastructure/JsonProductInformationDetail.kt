/*
 * Root Jackson model of the detail response; ProductInformationDetailLoader parses the body into
 * it, keeping only the template key.
 */
package fr.lorveto.hubproduct.productinformationdetail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonProductInformationDetail(
        @JsonProperty("template")  val template: JsonTemplate
)
