/*
 * Event payload with one code field; @Keep stops shrinking from removing it before Jackson maps
 * it.
 */
package fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonInbentaTrackingData(@param:JsonProperty("code") val code: String)
