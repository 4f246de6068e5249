/*
 * Outermost reply wrapper, whose message key is read into a JsonBranchesMessage.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonBranchesResponse(@JsonProperty("message") val message: JsonBranchesMessage){

}
