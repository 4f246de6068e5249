/*
 * Data payload of the advice search response, holding a single criteria object.
 */
package fr.lorveto.bellaren.network.model.bnp.document.search.advice

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Reading accepts either rechercheCriteresDemat or the alias rechercheMif2CriteresDemat; writing
 * uses only rechercheCriteresDemat.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAdviceSearchResponseData (
    @JsonAlias("rechercheMif2CriteresDemat")
    @JsonProperty("rechercheCriteresDemat")
    val rechercheMif2CriteresDemat: JsonAdviceSearchCriteria
) : BaseData()
