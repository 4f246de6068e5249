/*
 * Data part of JsonEvolutionDepensesResponse, wrapping one depensesResponse object. Unknown JSON
 * keys are ignored, and @Keep stops the shrinker from removing or renaming the class.
 */
package fr.lorveto.budget.android.common.account.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class EvolutionDepensesResponseData(
        @JsonProperty("depensesResponse")
        val depensesResponse: JsonDepensesResponse
) : BaseData()
