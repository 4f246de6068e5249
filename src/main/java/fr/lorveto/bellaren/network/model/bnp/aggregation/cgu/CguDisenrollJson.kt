/*
 * Pairs an unsubscribe date with an enrolment flag under the JSON keys exactly as spelled.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation.cgu

import com.fasterxml.jackson.annotation.JsonProperty

data class CguDisenrollJson(
    @JsonProperty("Date_Unsuscribe")
    val dateUnsubscribe: String,
    @JsonProperty("Flag_Enrolement")
    val enrolmentFlag: Int
)
