/*
 * JSON body of the save-choices PATCH; @Keep keeps the class for the Jackson mapping.
 */
package fr.lorveto.personalloan.validation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonPersonalLoanSaveChoicesRequest(
    @JsonProperty("idKacCAV")
    val idKacCAV:String,
    @JsonProperty("jourPrelevement")
    val jourPrelevement:Int
)
