/*
 * Maps configuration values onto the fixed JSON keys Jackson writes and reads.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation.cgu

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The dotted bank-code key is matched as one literal field name, not as nesting, and Kotlin
 * callers that omit enrollmentFlag get 1.
 */
data class CguConfigJson(
    @JsonProperty("CLE_CGU")
    val cguKey: String,
    @JsonProperty("Date_CGU")
    val cguDate: String,
    @JsonProperty("Flag_Enrolement")
    val enrollmentFlag: Int = 1,
    @JsonProperty("proxynet.bank_code")
    val bankCode: String
)
