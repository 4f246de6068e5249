/*
 * Groups guarantee data parsed by Jackson: personal guarantees, compensation entries and an
 * Informations block with franchises.
 */
package fr.lorveto.aurore.contractdetail.repository.newdetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key personalGuarantees fills the property personalGuaranteed.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class GuaranteeContrat(
    @JsonProperty("personalGuarantees") val personalGuaranteed: List<PersonalGuaranteed>,
    @JsonProperty("compensation") val compensation: List<Compensation>,
    @JsonProperty("informations") val informations: Informations
)
