/*
 * Holds two string lists that Jackson reads from the infosLibelleContrat and infosValueContrat
 * keys, carried as a BaseData payload.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Unknown JSON keys are skipped instead of making parsing fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonEssentialInformationsData(
    @JsonProperty("infosLibelleContrat") val infosLibelleContrat: List<String>,
    @JsonProperty("infosValueContrat") val infosValueContrat: List<String>
) : BaseData()
