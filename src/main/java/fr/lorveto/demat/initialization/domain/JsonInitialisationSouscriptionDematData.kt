/*
 * Response body whose single field, initialisationSouscriptionDemat, Jackson fills; unknown JSON
 * keys are skipped.
 */
package fr.lorveto.demat.initialization.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonInitialisationSouscriptionDematData(

    @JsonProperty("initialisationSouscriptionDemat")
    val initialisationSouscriptionDemat: JsonInitialisationSouscriptionDemat
) : BaseData()
