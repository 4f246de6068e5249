/*
 * Jackson maps a periodicity's label and key from JSON into this class and skips any fields it
 * does not declare.
 */
package fr.lorveto.bellaren.helloplus.common.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties (ignoreUnknown = true)
@Keep
data class JsonPeriodicite (
    val labelPeriodicite : String,
    val keyPeriodicite: String
)
